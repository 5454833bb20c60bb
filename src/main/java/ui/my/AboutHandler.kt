package ui.my

import android.app.Activity

/**
 * The about screen's click variable: back and the terms link act on [activity].
 */
class AboutHandler(@JvmField val activity: Activity)
