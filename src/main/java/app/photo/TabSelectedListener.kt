/*
 * Keeps the fragment's tabIndex in line with the selected tab and refreshes the fragment.
 * Reselecting or unselecting a tab does nothing.
 */
package app.photo

import android.util.Log
import com.google.android.material.tabs.TabLayout

class TabSelectedListener(val fragment: PhotoFragment): TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab throws here, before any state changes.
        Log.i("", "onTabSelected---${tab!!.position}")
        // Set before updateTab so the refresh sees the new index.
        fragment.tabIndex = tab.position
        fragment.updateTab()
    }
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
