package pro.clean.greatful.cleaner.ui.virus

/**
 * What the scan tells the virus screen through VirusModel.scanState. percent runs from 0 to 100.
 */
sealed class VirusState {
    object ScanStarted : VirusState()

    class ScanProgress(val percent: Int) : VirusState()

    object ScanFinished : VirusState()

    object ScanError : VirusState()

    object NoThreat : VirusState()

    object ThreatFound : VirusState()
}
