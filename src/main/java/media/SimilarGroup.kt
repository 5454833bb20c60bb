package media

/** Photos whose added times lie within one window of the group's first photo. */
class SimilarGroup {
    var items = ArrayList<MediaItem>()
}
