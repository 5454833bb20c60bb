package scan

/**
 * Handler that a screen hands to its scan or result layout. Each event is optional: the
 * scanner image click, and the end of the screen (onDone, back from the complete screen).
 */
interface ProgressModel {
    fun onImageClick() {}

    fun onDone() {}
}
