package scan

import java.util.concurrent.ConcurrentHashMap

/**
 * App labels by package name, loaded once per package and kept for later scans.
 */
object AppLabelCache {
    val labels = ConcurrentHashMap<String, String>()
}
