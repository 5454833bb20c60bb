package pro.clean.greatful.cleaner.ui.speaker

import android.media.AudioTrack
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Robolectric's AudioTrack shadow, which hands byte writes to its listeners, also keeping the
 * 16-bit samples written as shorts (as the speaker's tone loop writes them).
 */
@Implements(AudioTrack::class)
class RecordingAudioTrack : ShadowAudioTrack() {

    @Implementation
    protected fun native_write_short(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int,
            format: Int, isBlocking: Boolean): Int {
        synchronized(written) {
            if (written.size < 64) {
                written += audioData.copyOfRange(offsetInShorts, offsetInShorts + sizeInShorts)
            }
        }
        return sizeInShorts
    }

    companion object {
        /** The first buffers written since [clear]. */
        val written = mutableListOf<ShortArray>()

        fun clear() = synchronized(written) { written.clear() }
    }
}
