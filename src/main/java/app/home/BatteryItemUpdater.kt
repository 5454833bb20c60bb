package app.home

import adlistener.NativeAdListener
import adunit.AdUnit
import kotlin.jvm.internal.Ref
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.FunctionInfo

/**
 * Native-ad listener that rewrites slot 0 of the shared function list and refreshes the fragment's
 * adapter once the ad has loaded.
 */
class BatteryItemUpdater(
    private val fragment: HomeFragment,
    private val listRef: Ref.ObjectRef<MutableList<FunctionInfo>>
) : NativeAdListener {
    override fun onAdLoaded() {
        // Skipped once the fragment is detached, since getString would throw without a context.
        if (fragment.context != null) {
            listRef.element[0] = FunctionInfo(
                fragment.getString(R.string.battery_information),
                R.mipmap.battery_icon,
                2,
                "native_ad_1",
                AdUnit.AD_UNIT_NATIVE_FUNCTION_1
            )
            fragment.adapter.notifyDataSetChanged()
        }
    }

    // No ad: slot 0 keeps the unfilled ad row, which shows nothing.
    override fun onAdFailedToLoad() {}

    override fun onAdClicked() {}
}
