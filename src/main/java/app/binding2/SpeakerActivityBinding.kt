/*
 * Binds the tone-playback screen's views to a SpeakerViewModel and a SpeakerSeekListener, and
 * sends its two clicks to a SpeakerHolder. Observable changes, variable sets and full
 * invalidations set bits in dirtyFlags under the object's lock. executeBindings takes and clears
 * those bits in one step and updates only the views they affect. The isPlaying field drives both
 * the button label and the WaveView's frame-callback animation. The toggle click either starts an
 * AudioTrack and a playback thread, or asks for the complete screen and stops playback.
 */
package app.binding2

import android.media.AudioTrack
import android.util.SparseIntArray
import android.view.Choreographer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import navigation.CompleteNavigator
import kotlin.concurrent.thread
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.speaker.SpeakerViewModel
import pro.clean.greatful.cleaner.view.WaveView
import app.callback.ClickHandler
import app.callback.ClickListener
import speaker.SpeakerHolder
import speaker.SpeakerSeekListener
import firebase.ActionLambda

/**
 * Slots 2 to 9 of the mapped array go to the base-class constructor, and slots 0 and 1 are used
 * here. The class also handles both click listeners.
 */
class SpeakerActivityBinding private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : BaseDataBinding(bindingComponent, root, bindings[5] as TextView?, bindings[3] as TextView?,
        bindings[9] as LinearLayout?, bindings[6] as RelativeLayout?,
        bindings[8] as TextView?, bindings[4] as SeekBar?, bindings[7] as TextView?,
        bindings[2] as WaveView?), ClickHandler {
    val closeClickListener: ClickListener
    val toggleClickListener: ClickListener
    /**
     * Bits are 0x1 isPlaying, 0x2 count, 0x4 view model (id 38), 0x8 seek listener (id 27), 0x10
     * holder (id 8) and 0x20 a full rebind. The value is -1 until init's invalidateAll replaces it
     * with 0x20.
     */
    var dirtyFlags: Long = -1
    val playButton: ImageView

    init {
        nameText.setTag(null)
        statusText.setTag(null)
        val mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        this.playButton = bindings[1] as ImageView
        playButton.setTag(null)
        (seekBar as SeekBar).setTag(null)
        (waveView as WaveView).setTag(null)
        setRootTag(root)
        // listeners
        closeClickListener = ClickListener(this, 1)
        toggleClickListener = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * mapBindings fills 10 slots, placing slots 6 to 9 through the ids in sViewsWithIds and
     * finding the rest by their tags.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds))

    /**
     * localFieldId matches the index given to updateRegistration, which is 0 for isPlaying and 1
     * for count, and any other id returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelIsPlaying(`object` as ObservableField<*>?, fieldId)
            1 -> return onChangeViewModelCount(`object` as ObservableField<*>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0, the whole-object change from set(), marks bit 0x1. onChangeViewModelCount
     * follows the same rule with bit 0x2.
     */
    private fun onChangeViewModelIsPlaying(ViewModelIsPlaying: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCount(ViewModelCount: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // The bits are copied and cleared in one locked step, so changes made during the pass
        // cause another pass.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val speakerViewModel = viewModel as SpeakerViewModel?
        val seekListener = holderOrListener as SpeakerSeekListener?
        var viewModelIsPlayingValue = false
        var viewModelIsPlayingIsPlaying2 = false
        var viewModelIsPlayingNameTextMjavaLangStringViewModelNameTextMjavaLangStringViewModelName: String? = null
        var viewModelCountJavaLangStringStatusTextMjavaLangStringViewModelStatusTextMjavaLangStringViewModelStatusText: String? = null
        var viewModelIsPlaying: ObservableField<Boolean>? = null
        var viewModelCount: ObservableField<Int>? = null
        // The mask 0x27 covers a full rebind, a new view model, isPlaying and count. The
        // seek-listener bit is handled after this block, and the holder bit (0x10) triggers no
        // work here because the holder is only read on click.
        if (dirtyFlags and 0x27L != 0L) {
            if (dirtyFlags and 0x25L != 0L) {
                viewModelIsPlaying = if (speakerViewModel != null) speakerViewModel.isPlaying else null
                updateRegistration(0, viewModelIsPlaying)
                // A null or unset isPlaying unboxes to false, which gives the start label and a
                // stopped wave.
                viewModelIsPlayingValue = ViewDataBinding.safeUnbox(if (viewModelIsPlaying != null) viewModelIsPlaying!!.get() else null)
                viewModelIsPlayingIsPlaying2 = !viewModelIsPlayingValue
                if (dirtyFlags and 0x25L != 0L) {
                    if (viewModelIsPlayingIsPlaying2) {
                        dirtyFlags = dirtyFlags or 0x80L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                }
                viewModelIsPlayingNameTextMjavaLangStringViewModelNameTextMjavaLangStringViewModelName = nameText.getResources().getString(
                        if (viewModelIsPlayingIsPlaying2) R.string.btn_start_txt else R.string.stop_txt)
            }
            if (dirtyFlags and 0x26L != 0L) {
                viewModelCount = if (speakerViewModel != null) speakerViewModel.count else null
                updateRegistration(1, viewModelCount)
                // The count is passed into current_hz_txt as it is, including when it is null.
                viewModelCountJavaLangStringStatusTextMjavaLangStringViewModelStatusTextMjavaLangStringViewModelStatusText = statusText.getResources().getString(R.string.current_hz_txt,
                        if (viewModelCount != null) viewModelCount!!.get() else null)
            }
        }
        // batch finished
        if (dirtyFlags and 0x25L != 0L) {
            TextViewBindingAdapter.setText(nameText, viewModelIsPlayingNameTextMjavaLangStringViewModelNameTextMjavaLangStringViewModelName)
            val view = waveView as WaveView
            // starts or stops the frame callbacks that animate the wave
            if (viewModelIsPlayingValue) {
                // isAnimating stops the view from being posted twice when a pass repeats while
                // playing. Stopping clears the flag and removes any pending callback.
                if (!view.isAnimating) {
                    view.isAnimating = true
                    Choreographer.getInstance().postFrameCallback(view)
                }
            } else {
                view.isAnimating = false
                Choreographer.getInstance().removeFrameCallback(view)
            }
        }
        // Only a full rebind attaches the click listeners, so they are set once after init.
        if (dirtyFlags and 0x20L != 0L) {
            nameText.setOnClickListener(toggleClickListener)
            playButton.setOnClickListener(closeClickListener)
        }
        if (dirtyFlags and 0x26L != 0L) {
            TextViewBindingAdapter.setText(statusText, viewModelCountJavaLangStringStatusTextMjavaLangStringViewModelStatusTextMjavaLangStringViewModelStatusText)
        }
        // The seek listener is attached on a full pass or when a new listener is set (mask 0x28),
        // and a null listener detaches the previous one.
        if (dirtyFlags and 0x28L != 0L) {
            (seekBar as SeekBar).setOnSeekBarChangeListener(seekListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * This replaces the bits rather than ORing them, and 0x20 alone reaches every branch because
     * each mask in executeBindings contains it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20
        }
        requestRebind()
    }

    /**
     * Accepts variable ids 38 (view model), 27 (seek listener) and 8 (holder), and returns false
     * for any other id. Each accepted id sets its own bit, notifies observers of that id and
     * requests a rebind.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (38 == variableId) {
            viewModel = value as SpeakerViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            notifyPropertyChanged(38)
            super.requestRebind()
        } else if (27 == variableId) {
            holderOrListener = value as SpeakerSeekListener?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
            }
            notifyPropertyChanged(27)
            super.requestRebind()
        } else {
            if (8 != variableId) {
                return false
            }
            modelOrHolder = value as SpeakerHolder?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10
            }
            notifyPropertyChanged(8)
            super.requestRebind()
        }
        return true
    }

    /**
     * Id 1 asks the holder to go back, and id 2 toggles playback; both do nothing when no holder
     * has been set.
     */
    override fun onClick(i: Int) {
        when (i) {
            1 -> {
                val speakerHolder = modelOrHolder as SpeakerHolder?
                if (speakerHolder != null) {
                    speakerHolder.onBackClicked()
                }
            }
            2 -> {
                val speakerHolder = modelOrHolder as SpeakerHolder?
                if (speakerHolder != null) {
                    // toggles tone playback
                    val speaker = speakerHolder.speaker
                    // The state is flipped and then pushed to the view model, and setting the
                    // observable marks 0x1 so the next pass switches both the label and the wave
                    // animation.
                    speaker.isPlaying = !speaker.isPlaying
                    speaker.mViewModel.isPlaying.set(speaker.isPlaying)
                    if (!speaker.isPlaying) {
                        // The run ends: the feature's interstitial, then the complete screen, are
                        // asked for before playback stops.
                        CompleteNavigator.start(speaker, speaker.functionType()!!, speaker.interstitialAdUnit()!!)
                        speaker.stopPlaying()
                    } else {
                        com.bumptech.glide.d.t("click_" + speaker.functionType()!!.label + "_start")
                        speaker.resetPlayer()
                        // The buffer uses the minimum size the platform reports for this sample
                        // rate and format. The track is built with the same rate and format
                        // values, and playback starts at once.
                        val minBufferSize = AudioTrack.getMinBufferSize(speaker.sampleRate, 4, 2)
                        AudioTrack(3, speaker.sampleRate, 4, 2, minBufferSize, 1).also { speaker.audioTrack = it }.play()
                        // The playback loop runs on its own thread, so the click returns
                        // immediately, and the thread handle is kept in playThread.
                        speaker.playThread = thread { ActionLambda(speaker, 6).invoke() }
                        // Putting the current frequency into count marks bit 0x2, which makes the
                        // status text show it.
                        speaker.mViewModel.count.set(speaker.frequency)
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {

            // Maps the layout ids of untagged views to slots 6 to 9 of the binding array, which
            // the constructor passes to the base class.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.rel1, 6)
            sViewsWithIds.put(R.id.type_txt, 7)
            sViewsWithIds.put(R.id.swipe, 8)
            sViewsWithIds.put(R.id.labelLayout, 9)
        }
    }
}
