package connectivity

/**
 * Starts and stops watching the network; register returns false if watching could not start.
 */
interface ConnectivityRegistrar {
  fun register(): Boolean

  fun unregister()
}
