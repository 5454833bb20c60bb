package app.util

import java.io.Closeable

object IoUtil {
  /**
   * Closes closeable and ignores any exception other than a RuntimeException, which is rethrown.
   */
  @JvmStatic
  fun closeQuietly(closeable: Closeable) {
    try {
      closeable.close()
    } catch (rethrown: RuntimeException) {
      throw rethrown
    } catch (_: Exception) {
    }
  }
}
