package app.photo

/**
 * Which photo list a details screen shows: a month or size group of the tab, the recent photos or
 * the screenshots. [label] names it in events and is the details screen's data_from.
 */
enum class PhotoSortMode {
    PHOTO_TIME,
    PHOTO_SCALE,
    PHOTO_RECENT,
    PHOTO_SCREENSHOT;

    val label: String get() = name.lowercase()
}
