package pro.clean.greatful.cleaner.ui.speaker

import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import pro.clean.greatful.cleaner.ui.complete.CompleteAc

/** The speaker cleaner: the tone written to the audio track, the vibration, the strength. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingAudioTrack::class])
class SpeakerAcTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: SpeakerAc
    private lateinit var button: TextView

    @Before
    fun setUp() {
        RecordingAudioTrack.clear()
        // Frames come every 16 ms of the looper's clock, as on a phone: the wave re-posts itself
        // every frame, which an unpaused choreographer would run without end.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        screen = Robolectric.buildActivity(SpeakerAc::class.java).setup().get()
        button = allOf(screen.window.decorView).filterIsInstance<TextView>().single { it.text.toString() == "Start" }
    }

    @Test
    fun startPlaysAndVibratesStopEndsTheRun() {
        button.performClick()
        assertTrue(samples().any { it != 0.toShort() })
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        assertTrue(vibrator.isVibrating)
        idle()
        assertEquals("Stop", button.text.toString())

        button.performClick()
        assertFalse(screen.isPlaying)
        assertNull(screen.playThread)
        assertFalse(vibrator.isVibrating)
        idle()
        assertEquals(CompleteAc::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theStrengthSetsTheTone() {
        val seekBar = allOf(screen.window.decorView).filterIsInstance<SeekBar>().single()
        button.performClick()
        seekBar.progress = 20
        RecordingAudioTrack.clear()
        val low = crossings(samples())
        seekBar.progress = 80
        RecordingAudioTrack.clear()
        val high = crossings(samples())
        // 200 Hz against 800 Hz: four times the sign changes in the same number of samples.
        assertTrue("$low, $high", high in 3 * low..5 * low)
        button.performClick()
    }

    /** Three whole buffers that the tone loop writes next (the first may have begun before). */
    private fun samples(): List<Short> {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end && synchronized(RecordingAudioTrack.written) { RecordingAudioTrack.written.size } < 4) {
            Thread.sleep(5)
        }
        return synchronized(RecordingAudioTrack.written) { RecordingAudioTrack.written.drop(1).take(3).flatMap { it.toList() } }
    }

    private fun crossings(samples: List<Short>) = samples.zipWithNext().count { (a, b) -> (a < 0) != (b < 0) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun allOf(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allOf(view.getChildAt(it)) } else emptyList()
}
