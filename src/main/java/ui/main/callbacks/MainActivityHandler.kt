package ui.main.callbacks

import pro.clean.greatful.cleaner.ui.main.MainActivity

/** The drawer's and the bottom bar's handler (binding variable 8 of activity_main). */
class MainActivityHandler(val activity: MainActivity) {

    /** Shows tab page: 0 home, 1 photo, 2 widget, 3 my. */
    fun selectPage(page: Int) {
        activity.switchFragment(page, TAGS[page])
    }

    companion object {
        private val TAGS = arrayOf("home", "photo", "widget", "my")
    }
}
