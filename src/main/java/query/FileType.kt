package query

/**
 * The kinds of file the big-file scan looks for. FileUtils.queryFilesByType picks its query by
 * ordinal, and the screen's type spinner lists them in this order.
 */
enum class FileType {
    ALL,
    APK,
    AUDIO,
    IMG,
    VIDEO,
    WORD,
    ZIP,
    OTHER
}
