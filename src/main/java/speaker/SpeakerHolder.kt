package speaker

import pro.clean.greatful.cleaner.ui.speaker.SpeakerAc

/**
 * Click handler of the speaker screen (variable 8): the back icon leaves as the back key does;
 * the start/stop text toggles the tone on [speaker] (SpeakerActivityBinding).
 */
class SpeakerHolder(val speaker: SpeakerAc) {
    fun onBackClicked() {
        speaker.onBackPressed()
    }
}
