/*
 * Forwards each PixelCopy completion result to eb.a, along with the shared finished flag and
 * owner.
 */
package app.callbacks

import android.view.PixelCopy
import com.inmobi.media.eb
import kotlin.jvm.internal.Ref

class PixelCopyCallback(
        private val finished: Ref.BooleanRef,
        private val owner: eb
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        eb.a(finished, owner, copyResult)
    }
}
