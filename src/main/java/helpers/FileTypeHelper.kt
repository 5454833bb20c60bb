package helpers

/**
 * File class by upper-cased suffix: 6 installable package, 11 log, 12 temporary file.
 */
object FileTypeHelper {
    val suffixTypeMap: Map<String, Int> = mapOf(
        "APK" to 6,
        "LOG" to 11,
        "TMP" to 12,
        "TEMP" to 12
    )
}
