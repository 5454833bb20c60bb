package memo

import provider.ServiceProvider

/**
 * Asks delegate once, on the first get, and returns that same value from then on.
 */
class MemoizedProvider(private val delegate: ServiceProvider) : ServiceProvider {
  @Volatile
  private var value: Any? = null

  override fun get(): Any {
    value?.let { return it }
    synchronized(this) {
      return value ?: delegate.get().also { value = it }
    }
  }
}
