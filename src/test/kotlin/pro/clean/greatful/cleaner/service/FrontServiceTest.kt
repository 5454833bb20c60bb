/*
 * Builds FrontService under Robolectric and reads its posted notifications back from the shadow
 * NotificationManager. Each notification's RemoteViews are inflated into a FrameLayout, and their
 * views are clicked to show which activity and extras each pending intent starts. Broadcasts sent
 * to the application reach the receiver the service registered only once the main looper is idled.
 * The reminders are then looked up by their ids: 3004 for low battery, 3002 for an uninstall and
 * 3003 for an update.
 */
package pro.clean.greatful.cleaner.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.clean.helpers.MessageNotificationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.splash.LoadAdActivity
import pro.clean.greatful.cleaner.ui.splash.SplashActivity

/** The front service: the shortcut notification, and the reminders of the receiver it holds. */
@RunWith(RobolectricTestRunner::class)
class FrontServiceTest {
    /**
     * Robolectric gives each test a new application, and so a new notification manager.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)!!

    @Before
    fun setUp() {
        // The helper keeps the first manager it meets; each test has a new application.
        MessageNotificationHelper.notificationManager = manager
    }

    @Test
    fun postsTheShortcutsEachOpeningTheSplashAtItsFeature() {
        // The service is created and then given one start command, with flags 0 and start id 1,
        // before its shortcut notification is read.
        Robolectric.buildService(FrontService::class.java).create().startCommand(0, 1)

        val shortcuts = shadowOf(manager).getNotification(FrontService.NOTIFICATION_ID)
        // The shortcut notification must be ongoing.
        assertTrue(shortcuts.flags and Notification.FLAG_ONGOING_EVENT != 0)
        // apply inflates the RemoteViews into real views, so performClick fires the pending intent
        // set on each button, and the shadow application records the activity it starts.
        val view = shortcuts.contentView.apply(app, FrameLayout(app))
        // There are six button-to-action pairs. Each click must open SplashActivity with type
        // "front_service" and its own click_action. nextStartedActivity takes one intent off the
        // queue, so each check sees only its own click.
        for ((button, action) in listOf(
            R.id.clean_btn to "greatful_junk_clean", R.id.big_clean to "greatful_large_file",
            R.id.virus_btn to "greatful_anti_virus", R.id.wifi_scan to "greatful_wifi_scan",
            R.id.battery_btn to "greatful_battery_info", R.id.speaker_btn to "greatful_speaker",
        )) {
            view.findViewById<View>(button)!!.performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(SplashActivity::class.java.name, opened.component?.className)
            assertEquals("front_service", opened.getStringExtra("type"))
            assertEquals(action, opened.getStringExtra("click_action"))
        }
    }

    @Test
    fun itsReceiverPostsTheRemindersOfBatteryAndPackageBroadcasts() {
        // Only create runs here, with no start command, so the receiver must already be registered
        // by then.
        Robolectric.buildService(FrontService::class.java).create()
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_LOW))
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")))
        // sendBroadcast delivers through the main looper, so nothing is posted until this idle.
        shadowOf(Looper.getMainLooper()).idle()

        val low = shadowOf(manager).getNotification(3004).contentView.apply(app, FrameLayout(app))
        // The text must match exactly, trailing space included.
        assertEquals("Your phone's battery is critically low. Plug it in soon to stay connected. ",
            low.findViewById<TextView>(pro.optimization.ful.xjerry.R.id.content)!!.text.toString())
        // Unlike the shortcuts, a tap on this reminder opens LoadAdActivity, still with the
        // battery click_action.
        low.findViewById<View>(pro.optimization.ful.xjerry.R.id.notify_rl)!!.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(LoadAdActivity::class.java.name, opened.component?.className)
        assertEquals("greatful_battery_info", opened.getStringExtra("click_action"))

        val removed = shadowOf(manager).getNotification(3002)
        assertEquals("App Uninstalled", removed.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun anAppUpdateIsRemindedOnlyAsAnUpdate() {
        Robolectric.buildService(FrontService::class.java).create()
        val updated = Uri.parse("package:com.example.app")
        // An update sends removed and added, both marked as replacing, then replaced.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, updated).putExtra(Intent.EXTRA_REPLACING, true))
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, updated).putExtra(Intent.EXTRA_REPLACING, true))
        // The replaced broadcast carries no EXTRA_REPLACING.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REPLACED, updated))
        shadowOf(Looper.getMainLooper()).idle()

        val update = shadowOf(manager).getNotification(3003)
        assertEquals("Some App Updated", update.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // Only the update reminder is posted. The removed and added broadcasts marked as replacing
        // post nothing, so getNotification returns null for 3001 and 3002.
        assertNull(shadowOf(manager).getNotification(3001))
        assertNull(shadowOf(manager).getNotification(3002))
    }
}
