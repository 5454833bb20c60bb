package com.bumptech.glide

import android.app.Activity

/** Status-bar helper of the screens. */
object e {
    /** Paints the status bar of activity in color. */
    @JvmStatic
    fun l(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }
}
