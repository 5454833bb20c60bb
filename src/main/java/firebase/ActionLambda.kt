/*
 * Dispatches on kind to run one of several deferred actions against target, which is cast to the
 * type each kind expects: wrapping a DataStore in DataStoreSettings, calling a list supplier with
 * an empty-list fallback, collecting a connection's peer certificates, finishing the work of
 * several cleaner screens, generating a tone, or seeding a Wi-Fi check list and starting a scan.
 * Kinds 3 to 8 share one branch that returns Unit, and any other kind returns a new
 * factory.Product. No state is kept between calls, and each invoke acts only on target.
 */
package firebase

import android.util.Log
import com.lorlebex.wifisdk.wifiscan.WifiScanClient
import java.security.cert.X509Certificate
import kotlin.math.sin

/**
 * Nothing ties target to kind at construction, so a mismatched pair fails with ClassCastException
 * only when invoke runs.
 */
class ActionLambda(
    val target: Any?,
    val kind: Int
) : Function0<Any?> {

    /**
     * Each call repeats its side effects, and with kind 6 the call does not return until the
     * speaker screen's isPlaying turns false.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val dataStore = target as androidx.datastore.core.DataStore<*>
                DataStoreSettings(dataStore)
            }
            1 -> {
                // Only SSLPeerUnverifiedException is turned into an empty list; any other
                // exception from the supplier, or a result that is not a List, propagates.
                try {
                    (target as kotlin.jvm.functions.Function0<*>).invoke() as List<*>
                } catch (e: javax.net.ssl.SSLPeerUnverifiedException) {
                    emptyList<Any>()
                }
            }
            2 -> {
                val connection = target as network.Connection
                // The handshake must be present; a null one throws NullPointerException here
                // before any certificate is read.
                val chain = connection.handshake!!
                val peerCerts = chain.peerCertificates()
                // Keeps the peer order, and a certificate that is not X509 throws
                // ClassCastException instead of being skipped.
                peerCerts.map {
                    it as X509Certificate
                }
            }
            3, 4, 5, 6, 7, 8 -> {
                when (kind) {
                    3 -> {
                        val activity = target as pro.clean.greatful.cleaner.ui.clean.CleanAc
                        activity.blockBack = false
                        activity.mViewModel.progress.set(100)
                    }
                    4 -> {
                        // Unlike kind 3, the view-model state is set before blockBack is cleared.
                        val activity = target as pro.clean.greatful.cleaner.ui.file.BigDocumentManagerAc
                        activity.mViewModel.fileTypeState.set(100)
                        activity.blockBack = false
                    }
                    5 -> {
                        val activity = target as pro.clean.greatful.cleaner.ui.similar.SimilarAc
                        activity.blockBack = false
                        // Once the scan has delivered, the count completes and the scanner card
                        // hides (showing the empty view when nothing opens below).
                        if (activity.isScanStarted) {
                            activity.mViewModel.scanCount.set(100)
                        }
                        // Without openDetailsOnFinish, kind 5 only clears blockBack.
                        if (activity.openDetailsOnFinish) {
                            val viewModel = activity.mViewModel
                            val title = activity.getString(pro.clean.greatful.cleaner.R.string.similar_file)
                            // A group's rows share its hash (shaA) and its "N Similar" title.
                            val photoData = viewModel.scanner.value.let { docs ->
                                docs?.groupBy { photo -> photo.shaA }
                            }
                            // groupBy keeps keys in first-seen order, so for shaA values [a, b, a]
                            // the list becomes header(a), photo1, photo3, header(b), photo2, five
                            // rows. Photos with a null shaA are left out, and a null scanner value
                            // gives an empty list, which is still passed on.
                            val currentInfos: MutableList<pro.clean.greatful.cleaner.data.bean.DocumentInfo> = mutableListOf()
                            val dataMap = photoData
                            // Each group gets a header entry (dataType 1) followed by copies of its
                            // photos as photo rows (dataType 0), the best one unchecked.
                            dataMap?.forEach { (key, value) ->
                                if (key != null && value.isNotEmpty()) {
                                    currentInfos.add(pro.clean.greatful.cleaner.data.bean.DocumentInfo(title = value.first().title, dataType = 1))
                                    value.forEach { item -> currentInfos.add(item.copy(dataType = 0)) }
                                }
                            }
                            Log.i("", "currentInfos---getDayData-${currentInfos.size}")
                            // The details screen is started before this screen finishes, with the
                            // built list and the fixed string photo_similar.
                            navigation.PhotoDetailsLauncher.start(activity, title, currentInfos, "photo_similar")
                            activity.finish()
                        }
                    }
                    6 -> {
                        val speakerActivity = target as pro.clean.greatful.cleaner.ui.speaker.SpeakerAc
                        val bufferSize = 1024
                        val audioBuffer = ShortArray(bufferSize)
                        // angle lives outside the loop, so each buffer continues the phase of the
                        // previous one without a jump.
                        var angle = 0.0
                        // Generates a sine tone while playback is on.
                        while (speakerActivity.isPlaying) {
                            for (i in 0 until bufferSize) {
                                // volume scales the peak: at volume 0.5 and sin(angle) = 1 the
                                // sample is 16383.
                                val sample = (Short.MAX_VALUE * sin(angle) * speakerActivity.volume).toInt()
                                    .toShort()
                                audioBuffer[i] = sample
                                // The phase step per sample is 2π·frequency/sampleRate, computed
                                // in Double; for 440 and 44100 it is about 0.0627, so one cycle
                                // spans about 100 samples.
                                angle += 2 * Math.PI * speakerActivity.frequency / speakerActivity.sampleRate
                                // Subtracting one full turn keeps angle small without changing
                                // sin(angle).
                                if (angle > 2 * Math.PI) {
                                    angle -= 2 * Math.PI
                                }
                            }
                            // audioTrack is read anew for every buffer; while it is null the
                            // samples are computed and dropped, and the loop keeps going.
                            val audioTrackNow = speakerActivity.audioTrack
                            audioTrackNow?.write(audioBuffer, 0, bufferSize)
                        }
                    }
                    7 -> {
                        val loadAdActivity = target as pro.clean.greatful.cleaner.ui.splash.LoadAdActivity
                        loadAdActivity.mViewModel.loadTime.set(120)
                        // A resumed screen keeps running with only loadTime updated; otherwise it
                        // finishes and then closes the ad.
                        if (!loadAdActivity.isResumed) {
                            loadAdActivity.finish()
                            loadAdActivity.openAdManager.closeAd()
                        }
                    }
                    8 -> {
                        val activity = target as pro.clean.greatful.cleaner.ui.virus.KillVirusAc
                        // The rescan's timed run has ended; it is flagged before branching. When
                        // the scan has neither finished nor failed, nothing further runs.
                        activity.isRescanTimeUp = true
                        activity.blockBack = false
                        ads.manager.Logger2.log(activity, "startClean-----${activity.isScanDone}   ${activity.isScanFailed}")
                        // isScanDone is checked first, so when both flags are set the results are
                        // populated and finishScan is not called.
                        if (activity.isScanDone) {
                            pro.clean.greatful.cleaner.ui.virus.KillVirusAc.populateResults(activity)
                        } else if (activity.isScanFailed) {
                            pro.clean.greatful.cleaner.ui.virus.KillVirusAc.finishScan(activity)
                        }
                    }
                }
                // The value returned for every kind from 3 to 8, after the nested branch runs.
                Unit
            }
            9 -> {
                val activity = target as pro.clean.greatful.cleaner.ui.wifi.WifiAc
                activity.blockBack = false
                // Five fixed checks in this order: auth, ARP spoofing, SSL strip, SSL split, DNS
                // spoofing, each named from a string resource and created with -1 as its second
                // value.
                val checkList = mutableListOf(
                    pro.clean.greatful.cleaner.data.bean.WifiNetworkInfo(
                        name = activity.getString(pro.clean.greatful.cleaner.R.string.network_a_txt),
                        wifiItem = com.lorlebex.wifisdk.wifiscan.WifiItem(com.lorlebex.wifisdk.wifiscan.WifiItemName.WifiAuth, -1)
                    ),
                    pro.clean.greatful.cleaner.data.bean.WifiNetworkInfo(
                        name = activity.getString(pro.clean.greatful.cleaner.R.string.network_b_txt),
                        wifiItem = com.lorlebex.wifisdk.wifiscan.WifiItem(com.lorlebex.wifisdk.wifiscan.WifiItemName.ARPSpoofing, -1)
                    ),
                    pro.clean.greatful.cleaner.data.bean.WifiNetworkInfo(
                        name = activity.getString(pro.clean.greatful.cleaner.R.string.network_c_txt),
                        wifiItem = com.lorlebex.wifisdk.wifiscan.WifiItem(com.lorlebex.wifisdk.wifiscan.WifiItemName.SSLStrip, -1)
                    ),
                    pro.clean.greatful.cleaner.data.bean.WifiNetworkInfo(
                        name = activity.getString(pro.clean.greatful.cleaner.R.string.network_d_txt),
                        wifiItem = com.lorlebex.wifisdk.wifiscan.WifiItem(com.lorlebex.wifisdk.wifiscan.WifiItemName.SSLSplit, -1)
                    ),
                    pro.clean.greatful.cleaner.data.bean.WifiNetworkInfo(
                        name = activity.getString(pro.clean.greatful.cleaner.R.string.network_e_txt),
                        wifiItem = com.lorlebex.wifisdk.wifiscan.WifiItem(com.lorlebex.wifisdk.wifiscan.WifiItemName.DNSSpoofing, -1)
                    )
                )

                // startTime is set just before the scan client is built, so it marks the start of
                // this scan.
                activity.startTime = System.currentTimeMillis()
                val intentClient = WifiScanClient.Builder(activity)
                    .build()
                intentClient.startWifiScan(callback.WifiScanCallback(activity))
                // The adapter receives the fresh check list only after startWifiScan has been
                // called (the scan's callbacks run on this main thread, after this).
                activity.networkAdapter.apply {
                    setList(checkList)
                }
                // 100 hides the scanner card.
                activity.mViewModel.signalLevel.set(100)
            }
            else -> factory.Product()
        }
    }
}
