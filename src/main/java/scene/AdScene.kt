package scene

/**
 * Where in the app an ad is shown; [label] names the place in analytics events and is what the
 * screens report as their function.
 */
enum class AdScene {
    MAIN,
    OPEN_APP,
    BG_TO_FG,
    JUNK_CLEAN,
    JUNK_CLEAN_COMPLETE,
    LARGE_FILE,
    ANTI_VIRUS,
    ANTI_VIRUS_SCANN,
    ANTI_VIRUS_COMPLETE,
    WIFI_SCAN,
    BATTER_INFO,
    APP_DETAILS,
    FUNCTION_LIST,
    MY,
    IMG,
    PICTURES,
    SPEAKER;

    val label: String get() = name.lowercase()
}
