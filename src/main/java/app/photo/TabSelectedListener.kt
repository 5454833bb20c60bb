package app.photo

import android.util.Log
import tabs.TabChangeListener
import tabs.TabItem

class TabSelectedListener(val fragment: PhotoFragment): TabChangeListener {
    override fun onTabSelected(tab: TabItem?) {
        // A null tab throws here.
        Log.i("", "onTabSelected---${tab!!.index}")
        // Set before refreshTabUI so the refresh sees the new index.
        fragment.selectedTab = tab.index
        fragment.refreshTabUI()
    }
    override fun onTabReselected() {
    }
    override fun onTabUnselected() {
    }
}
