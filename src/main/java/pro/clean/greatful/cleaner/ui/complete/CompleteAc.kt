/*
 * Shows the result screen after a feature has run. The feature and the interstitial unit come from
 * the intent extras report_function and mob_type, parsed with valueOf. onReady fills the adapter
 * with a fixed list of follow-up features, and tapping a row returns to MainActivity carrying that
 * row's action code. onBindingReady binds the back handler and the adapter to the layout.
 */
package pro.clean.greatful.cleaner.ui.complete

import adunit.AdUnit
import scene.AdScene
import android.content.Intent
import android.view.View
import app.binding2.ToolbarContentBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import ui.complete.CompleteBackHandler
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseBindAdActivity
import pro.clean.greatful.cleaner.data.bean.FunctionInfo
import pro.clean.greatful.cleaner.ui.adapter.FunctionAdapter
import pro.clean.greatful.cleaner.ui.main.MainViewModel
class CompleteAc : BaseBindAdActivity<MainViewModel, ToolbarContentBinding>() {

    /**
     * Copied from the report_function extra in onReady. It stays null before that, or when the
     * extra is absent.
     */
    var reportFunction: String? = null
    val functionAdapter = FunctionAdapter()

    /**
     * Both extras must be present and must match an enum constant name. A missing extra throws
     * NullPointerException from !!, and an unknown name throws IllegalArgumentException from
     * valueOf.
     */
    override fun functionType() = AdScene.valueOf(intent.getStringExtra("report_function")!!)
    override fun interstitialAdUnit() = AdUnit.valueOf(intent.getStringExtra("mob_type")!!)

    override fun getLayoutId(): Int = R.layout.activity_complete


    override fun initParams() {}

    override fun onReady() {
        isBackEnable = true
        reportFunction = intent.getStringExtra("report_function")

        // The list order is the display order. Only the first entry passes 3 and carries a native
        // ad unit. Every later entry passes 1 and shows the manager text.
        val list3 = mutableListOf(
            FunctionInfo(
                getString(R.string.battery_information),
                R.mipmap.battery_icon,
                3,
                "greatful_junk_clean",
                AdUnit.AD_UNIT_NATIVE_CLEAN_COMPLETE
            ),
            FunctionInfo(
                getString(R.string.large_file_scan),
                R.mipmap.big_file_icon,
                1,
                "greatful_large_file",
                txt = getString(R.string.manager_txt)
            ),
            FunctionInfo(
                getString(R.string.kill_virus),
                R.mipmap.antivitus_icon,
                1,
                "greatful_anti_virus",
                txt = getString(R.string.manager_txt)
            ),
            FunctionInfo(
                getString(R.string.battery_information),
                R.mipmap.battery_icon,
                1,
                "greatful_battery_info",
                txt = getString(R.string.manager_txt)
            ),
            FunctionInfo(
                getString(R.string.wifi_scanner),
                R.mipmap.wifi_icon,
                1,
                "greatful_wifi_scan",
                txt = getString(R.string.manager_txt)
            ),
            FunctionInfo(
                getString(R.string.network_test_txt), R.mipmap.network_space,
                1, "greatful_network_speed",
                txt = getString(R.string.manager_txt)
            ),
            FunctionInfo(
                getString(R.string.speaker_clean_txt),
                R.mipmap.yangshengqi_icon,
                1,
                "greatful_speaker",
                txt = getString(R.string.manager_txt)
            )
        )
        functionAdapter.setList(list3)
        // This redraws every row once the list has been set.
        functionAdapter.notifyDataSetChanged()
        // A row opens its feature through the main screen's dispatch (permission checks and
        // prompts included), as a notification's click_action does.
        functionAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // position indexes adapter.data, which holds only the FunctionInfo entries set
                // above, so the cast holds for every row. The row's actionType becomes the
                // click_action extra.
                val info = adapter.data[position] as FunctionInfo
                // If MainActivity is already in the task, CLEAR_TOP with SINGLE_TOP drops the
                // screens above it, this one included, and delivers the extras to that instance
                // through onNewIntent instead of creating a new one.
                startActivity(
                    Intent().setClassName(this@CompleteAc, "pro.clean.greatful.cleaner.ui.main.MainActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("type", "normal")
                        .putExtra("click_action", info.actionType)
                )
            }
        })

    }

    override fun onBindingReady() {
        setBindingVariable(BR.clickProxy, CompleteBackHandler(this))
        setBindingVariable(BR.adapter, functionAdapter)
    }

}
