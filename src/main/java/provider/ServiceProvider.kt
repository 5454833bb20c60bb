package provider

/**
 * Supplies a value, such as a system service, when asked.
 */
interface ServiceProvider {
  fun get(): Any
}
