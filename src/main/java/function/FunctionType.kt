package function

/**
 * The app's features under the keys that notifications, widgets and the home grid send as
 * click_action: [action] is the key MainActivity dispatches on.
 */
enum class FunctionType(val action: String) {
    GREATFUL_JUNK_CLEAN("greatful_junk_clean"),
    GREATFUL_LARGE_FILE("greatful_large_file"),
    GREATFUL_SIMILAR_FILE("greatful_similar_file"),
    GREATFUL_ANTI_VIRUS("greatful_anti_virus"),
    GREATFUL_WIFI_SCAN("greatful_wifi_scan"),
    GREATFUL_BATTERY_INFO("greatful_battery_info"),
    GREATFUL_APP_DETAILS("greatful_app_details"),
    GREATFUL_SPEAKER("greatful_speaker"),
    GREATFUL_NETWORK_SPEED("greatful_network_speed"),
}
