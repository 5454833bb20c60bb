package media

/**
 * One photo of the similar scan: MediaStore id (or lastModified for a file found on disk), path,
 * added time in seconds as text, size in bytes and taken time as text. hash is the 64-bit average
 * hash once hashed; visited marks it taken into a cluster (and later "not the best"), isBest the
 * member that is kept.
 */
class MediaItem(
    val id: Long,
    val path: String,
    val added: String,
    val size: Long,
    val creat: String
) {
    var hash = 0L
    var hashed = false
    var visited = false
    var isBest = false
}
