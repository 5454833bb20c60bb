/*
 * Implements DrawerLayout.DrawerListener with every callback empty, so drawer slides, openings,
 * closings and state changes have no effect.
 */
package ui.main.callbacks

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

class DrawerStateListener : DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView:View, slideOffset:Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
    }

    override fun onDrawerClosed(drawerView: View) {
    }

    override fun onDrawerStateChanged(newState: Int) {
    }
}
