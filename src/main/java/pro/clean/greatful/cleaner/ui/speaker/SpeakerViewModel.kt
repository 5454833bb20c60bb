package pro.clean.greatful.cleaner.ui.speaker

import androidx.databinding.ObservableField
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

/**
 * isPlaying switches the button text (start/stop) and the wave; count is the tone's frequency in
 * Hz shown under the wave.
 */
class SpeakerViewModel : BaseViewModel() {
    val isPlaying = ObservableField(false)
    val count = ObservableField(0)
}
