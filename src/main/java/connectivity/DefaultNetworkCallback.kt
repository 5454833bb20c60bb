package connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import network.NetworkConnectivityMonitor

/**
 * Default-network callback of a type-1 NetworkConnectivityMonitor. On the main thread it stores
 * the new state in monitor.registered and, when the state changed, tells the monitor's listener.
 */
class DefaultNetworkCallback(private val monitor: NetworkConnectivityMonitor) : ConnectivityManager.NetworkCallback() {

  override fun onAvailable(network: Network) {
    postOnChange(true)
  }

  override fun onLost(network: Network) {
    postOnChange(false)
  }

  private fun postOnChange(isConnected: Boolean) {
    Handler(Looper.getMainLooper()).post {
      val wasConnected = monitor.registered
      monitor.registered = isConnected
      if (wasConnected != isConnected) {
        (monitor.variant as ConnectivityListener).onConnectivityChanged(isConnected)
      }
    }
  }
}
