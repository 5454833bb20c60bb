package speaker

import android.widget.SeekBar
import pro.clean.greatful.cleaner.ui.speaker.SpeakerAc

/**
 * Drives vibration from the seek bar; the pattern is always updated, but vibration and frequency
 * change only while the tone plays.
 */
class SpeakerSeekListener(
    private val activity: SpeakerAc
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Alternates progress with half of it; for example, progress 40 gives 40, 20, 40, 20, 40,
        // 20.
        activity.vibrationPattern = intArrayOf(
            progress,
            progress / 2,
            progress,
            progress / 2,
            progress,
            progress / 2
        )
        if (activity.mViewModel.isPlaying.get() == true) {
            activity.startVibration()
            // Frequency is ten times progress, so 40 becomes 400.
            activity.frequency = progress * 10
            activity.mViewModel.count.set(progress * 10)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
