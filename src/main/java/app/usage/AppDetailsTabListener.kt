/*
 * Switches the shared adapter between two cached lists when a tab is chosen: position 0 shows
 * item.items, position 1 shows item.selectedItems.
 */
package app.usage

import com.google.android.material.tabs.TabLayout
import pro.clean.greatful.cleaner.ui.battery.AppDetailsAc

class AppDetailsTabListener(
    val item: AppDetailsAc
): TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        var dv = tab!!.position
        item.loadMode = dv
        if (item.loadMode == 0) {
            if (item.items.isNotEmpty()) {
                item.adapter.setList(item.items)
                item.adapter.viewMode = item.loadMode
                item.adapter.notifyDataSetChanged()
                return
            }
        } else if (item.loadMode == 1) {
            if (item.selectedItems.isNotEmpty()){
                item.adapter.setList(item.selectedItems)
                item.adapter.viewMode = item.loadMode
                item.adapter.notifyDataSetChanged()
                return
            }
        }
        // Reached when the chosen tab's cache is empty or the position is neither 0 nor 1;
        // loadData then runs with the new loadMode already set.
        item.loadData()
    }
}
