/*
 * Tests MainActivity's handling of an intent carrying a click_action, as a notification tap sends
 * it, plus the notification banner and tab restore. storageAccess sets the all-files-access app op
 * for this package. That decides whether the screen goes straight to the feature or shows its
 * PromptDialog first. dispatch builds the activity from the intent, idles the looper and drains
 * every activity it started. The other tests switch tabs through switchFragment and read the
 * banner flag or the restored index and tag.
 */
package pro.clean.greatful.cleaner.ui.main

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import app.dialog.PromptDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import pro.clean.greatful.cleaner.ui.clean.CleanAc

/** The main screen's dispatch of a feature action: the storage prompt first, then the screen. */
@RunWith(RobolectricTestRunner::class)
class MainDispatchTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The mode is set for the app's own uid and package, the pair an app op check for this app
     * reads. MODE_ALLOWED grants access and MODE_ERRORED refuses it.
     */
    private fun storageAccess(mode: Int) {
        ShadowEnvironment.addExternalDir("primary") // the storage whose manager the app asks to be
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
    }

    /** Opens the main screen as a notification's tap does, and gives the activities it started. */
    private fun dispatch(action: String): List<String> {
        val intent = Intent(app, MainActivity::class.java).putExtra("type", "normal").putExtra("click_action", action)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity hands out one recorded intent a call and returns null once none are
        // left, which ends the sequence. Intents without a component are dropped.
        return generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
    }

    @Test
    fun junkCleanOpensWithStorageAccess() {
        storageAccess(AppOpsManager.MODE_ALLOWED)
        // This is a membership check, so other activities started alongside CleanAc do not matter.
        assertTrue(CleanAc::class.java.name in dispatch("greatful_junk_clean"))
    }

    @Test
    fun withoutStorageAccessThePromptComesFirst() {
        storageAccess(AppOpsManager.MODE_ERRORED)
        val started = dispatch("greatful_junk_clean")
        // On failure, the message lists everything that was started.
        assertTrue(started.toString(), CleanAc::class.java.name !in started)
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals(PromptDialog::class.java, prompt?.javaClass)
        assertTrue(prompt!!.isShowing)
    }

    @Test
    fun withNotificationsOffTheirBannerShowsOnTheHomeTabOnly() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab 1 is photo and tab 0 is home. The banner must be hidden on the first and shown on
        // the second.
        main.switchFragment(1, "photo")
        assertFalse(main.mViewModel.notificationBannerVisible.get()!!)
        main.switchFragment(0, "home")
        assertTrue(main.mViewModel.notificationBannerVisible.get()!!)
    }

    @Test
    fun aRecreatedMainScreenKeepsItsTab() {
        storageAccess(AppOpsManager.MODE_ALLOWED)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().switchFragment(1, "photo")
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() destroys the activity and builds a new one from its saved state, so the tab
        // index and tag must survive that cycle.
        val main = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1 to "photo", main.currentIndex to main.currentTag)
        // The home fragment is still found by tag after recreation, but hidden behind the photo
        // tab.
        assertTrue(main.supportFragmentManager.findFragmentByTag("home")!!.isHidden)
    }
}
