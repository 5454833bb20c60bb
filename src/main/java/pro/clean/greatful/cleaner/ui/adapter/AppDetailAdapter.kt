/*
 * Binds each AppUsageInfo into an app_group_item row and picks the row texts by viewMode. Mode 0
 * shows the launch count with a stop label, and any other value shows formatted foreground time
 * with a manager label. Taps on stop_btn reach the adapter's child-click listener.
 */
package pro.clean.greatful.cleaner.ui.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.AppUsageInfo
import app.ads.view.AdViewUtils
import app.binding2.AppUsageItemBinding

class AppDetailAdapter :
    BaseQuickAdapter<AppUsageInfo, BaseDataBindingHolder<ViewDataBinding>>(R.layout.app_group_item) {
    /**
     * The setter only stores the value, so rows already bound keep their old texts until the
     * adapter is notified.
     */
    var viewMode = 0
        set(value) {
            field = value
        }

    init {
        addChildClickViewIds(R.id.stop_btn)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: AppUsageInfo) {
        val binding = holder.dataBinding as AppUsageItemBinding?
        val appUsageInfo = item
        binding!!.setAppInfo(appUsageInfo)
        val state = viewMode
        val button = binding.uninstallButton
        val nameTxt = binding.nameText
        when (state) {
            0 -> {
                nameTxt.text =
                    context.getString(R.string.start_txt, appUsageInfo.launchCount.toString())
                button.text = context.getString(R.string.stop_txt)
            }

            else -> {
                nameTxt.text = AdViewUtils.formatElapsedTime(appUsageInfo.totalTimeInForeground)
                button.text = context.getString(R.string.manager_txt)
            }
        }

    }

}
