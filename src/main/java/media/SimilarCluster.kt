package media

/**
 * Photos whose hashes lie within the threshold of the first member's (hash); label is that
 * member's added time, hasSimilar whether any other member joined it.
 */
class SimilarCluster {
    var hasSimilar = false
    var hash = 0L
    var members = ArrayList<MediaItem>()
    var label = ""
}
