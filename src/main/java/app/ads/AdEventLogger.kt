/*
 * Turns a kind number, fixed at construction, and an AdScene into one ad-event name, and hands
 * that name on each time the object is invoked as a no-argument function. Kinds 0 to 7 use the
 * banner prefix, 8 to 14 the native prefix and 15 to 18 the interstitial prefix. Kinds 19 and 20,
 * and every other value, negatives included, use the open-ad prefix.
 */
package app.ads

import scene.AdScene
import com.google.protobuf.t5_2
class AdEventLogger(private val adUnit: AdScene, private val kind: Int) : () -> Unit {
    override fun invoke() {
        logEvent()
    }

    /**
     * The call is picked by kind alone and no state changes between calls, so invoking the same
     * instance twice repeats the same name.
     */
    private fun logEvent() {
        when (kind) {
            // Banner, native and interstitial names use adUnit.label. Kinds 15, 16, 19, 20 and the
            // default use adUnit's string form instead.
            0 -> t5_2.z(StringBuilder("banner_"), adUnit.label, "_ad_load_show")
            1 -> t5_2.z(StringBuilder("banner_"), adUnit.label, "_ad_load_click")
            2 -> t5_2.z(StringBuilder("banner_"), adUnit.label, "_ad_load_closed")
            3 -> t5_2.z(StringBuilder("banner_"), adUnit.label, "_ad_load_fail")
            // Kinds 4 to 7 pass the same arguments as kinds 0 to 3 in order, so kind 4 gives the
            // same banner show name as kind 0.
            4 -> t5_2.z(StringBuilder("banner_"), adUnit.label, "_ad_load_show")
            5 -> t5_2.z(StringBuilder("banner_"), adUnit.label, "_ad_load_click")
            6 -> t5_2.z(StringBuilder("banner_"), adUnit.label, "_ad_load_closed")
            7 -> t5_2.z(StringBuilder("banner_"), adUnit.label, "_ad_load_fail")
            8 -> t5_2.z(StringBuilder("nativa_"), adUnit.label, "_ad_load_failure")
            9 -> t5_2.z(StringBuilder("nativa_"), adUnit.label, "_ad_load_success")
            10 -> t5_2.z(StringBuilder("nativa_"), adUnit.label, "_ad_load_failure")
            11 -> t5_2.z(StringBuilder("nativa_"), adUnit.label, "_ad_begin_load")
            12 -> t5_2.z(StringBuilder("nativa_"), adUnit.label, "_ad_click")
            13 -> t5_2.z(StringBuilder("nativa_"), adUnit.label, "_ad_show")
            14 -> t5_2.z(StringBuilder("nativa_"), adUnit.label, "_ad_click")
            15 -> com.bumptech.glide.d.t("interstitial_${adUnit}_ad_load_failure")
            16 -> com.bumptech.glide.d.t("interstitial_${adUnit}_ad_load_failure")
            17 -> t5_2.z(StringBuilder("interstitial_"), adUnit.label, "_ad_click")
            18 -> t5_2.z(StringBuilder("interstitial_"), adUnit.label, "_ad_click")
            19 -> com.bumptech.glide.d.t("open_${adUnit}_ad_click")
            20 -> com.bumptech.glide.d.t("open_${adUnit}_ad_click")
            else -> com.bumptech.glide.d.t("open_${adUnit}_ad_show")
        }
    }
}
