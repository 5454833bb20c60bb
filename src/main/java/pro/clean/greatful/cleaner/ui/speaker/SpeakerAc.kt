package pro.clean.greatful.cleaner.ui.speaker

import adunit.AdUnit
import scene.AdScene
import android.media.AudioTrack
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.SeekBar
import app.binding2.SpeakerActivityBinding
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseBindAdActivity
import speaker.SpeakerHolder
import speaker.SpeakerSeekListener

/**
 * Speaker cleaner: Start (SpeakerActivityBinding) plays a sine tone through [audioTrack] from
 * [playThread] (ActionLambda kind 6) and vibrates with [vibrationPattern]; the seek bar sets the
 * strength (frequency = progress × 10 Hz, and the pattern). Stop ends both, then the complete
 * screen follows.
 */
class SpeakerAc : BaseBindAdActivity<SpeakerViewModel, SpeakerActivityBinding>() {

    /** Read by the tone loop on its own thread. */
    @Volatile
    var isPlaying = false

    @Volatile
    var frequency = DEFAULT_PROGRESS * 10

    /** Amplitude of the tone, 1 being full scale. */
    val volume = 1.0

    val sampleRate = 44100

    @Volatile
    var audioTrack: AudioTrack? = null
    var playThread: Thread? = null

    /** Vibration timings in ms, off and on by turns; the seek listener sets them. */
    var vibrationPattern = IntArray(0)

    private val vibrator by lazy { getSystemService(VIBRATOR_SERVICE) as Vibrator }

    override fun functionType() = AdScene.SPEAKER
    override fun interstitialAdUnit() = AdUnit.AD_UNIT_INT_HOME
    override fun getLayoutId(): Int = R.layout.activity_speaker

    override fun initParams() {}

    override fun onBindingReady() {
        loadAd()
        setBindingVariable(BR.clickProxy, SpeakerHolder(this))
        setBindingVariable(BR.listener, SpeakerSeekListener(this))
    }

    override fun onReady() {
        mViewModel.count.set(frequency)
        // Attaches the seek listener, so that placing the thumb sets the vibration pattern.
        mDatabind.executePendingBindings()
        (mDatabind.seekBar as SeekBar).progress = DEFAULT_PROGRESS
    }

    /** Vibrates with the current pattern, repeated until cancelled; an all-zero one does not. */
    fun startVibration() {
        val timings = vibrationPattern.map { it.toLong() }.toLongArray()
        if (timings.any { it > 0 }) {
            vibrator.vibrate(VibrationEffect.createWaveform(timings, 0))
        }
    }

    /** Readies a new run: the previous run's track is released and the vibration starts. */
    fun resetPlayer() {
        playThread?.join()
        playThread = null
        audioTrack?.release()
        audioTrack = null
        startVibration()
    }

    /** Ends the run: the vibration, then the tone loop, then the track. */
    fun stopPlaying() {
        isPlaying = false
        vibrator.cancel()
        audioTrack?.stop()
        playThread?.join()
        playThread = null
        audioTrack?.release()
        audioTrack = null
    }

    override fun onDestroy() {
        if (isPlaying) {
            mViewModel.isPlaying.set(false)
            stopPlaying()
        }
        super.onDestroy()
    }

    companion object {
        /** Where the seek bar starts: 50, a 500 Hz tone. */
        const val DEFAULT_PROGRESS = 50
    }
}
