@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.usage

import tabs.TabChangeListener
import tabs.TabItem
import pro.clean.greatful.cleaner.ui.battery.AppDetailsAc

class AppDetailsTabListener(
    val item: AppDetailsAc
): TabChangeListener {
    override fun onLoadStart() {

    }

    override fun onLoadEnd() {

    }

    override fun onTabSelected(tab: TabItem?) {
        // tab must not be null; a null tab throws here.
        var dv = tab!!.position
        item.loadMode = dv
        // Tab 0 reuses items and tab 1 reuses selectedItems when they are non-empty; any other
        // case falls through to loadData.
        if (item.loadMode == 0) {
            if (item.items.isNotEmpty()) {
                item.adapter.data = item.items
                item.adapter.viewMode = item.loadMode
                item.adapter.notifyDataSetChanged()
                return
            }
        } else if (item.loadMode == 1) {
            if (item.selectedItems.isNotEmpty()){
                item.adapter.data = item.selectedItems
                item.adapter.viewMode = item.loadMode
                item.adapter.notifyDataSetChanged()
                return
            }
        }
        item.loadData()
    }
}
