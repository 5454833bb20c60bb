/*
 * Follows notification taps across the app's screens. Each test builds the activity or service
 * that posts the notification, clicks its RemoteViews or starts the intent it recorded, idles the
 * main looper, and reads the activities that Robolectric recorded as started. Started intents come
 * off one shared queue. started() drains that queue, so each later check sees only the starts that
 * followed the previous drain.
 */
package pro.clean.greatful.cleaner.service

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.clean.helpers.MessageNotificationHelper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.battery.BatteryAc
import pro.clean.greatful.cleaner.ui.main.MainActivity
import pro.clean.greatful.cleaner.ui.splash.LoadAdActivity
import java.time.Duration

/** Taps on the app's notifications reach the feature through the main screen. */
@RunWith(RobolectricTestRunner::class)
class NotificationTapsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theMainScreenStartsTheServiceWhoseBatteryShortcutOpensTheBatteryScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Setting up MainActivity starts FrontService. That start intent is taken from the
        // recorded services, so the service is built with exactly what the main screen sent.
        val start = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == FrontService::class.java.name }
        Robolectric.buildService(FrontService::class.java, start).create().startCommand(0, 1)

        val shortcuts = shadowOf(app.getSystemService(NotificationManager::class.java))
            .getNotification(FrontService.NOTIFICATION_ID)
        shortcuts.contentView.apply(app, FrameLayout(app)).findViewById<View>(R.id.battery_btn)!!.performClick()
        val splash = shadowOf(app).nextStartedActivity
        // Drains any other starts, so the check below sees only what the new intent leads to.
        started()
        // The splash hands its extras on to the main screen.
        main.newIntent(Intent(app, MainActivity::class.java).putExtras(splash))
        // Runs the work queued by the new intent. The battery screen must then be among the
        // activities started.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = started()
        assertTrue(opened.toString(), BatteryAc::class.java.name in opened)
    }

    @Test
    fun aTappedReminderGoesOnFromTheLoadAdScreenToTheMainScreen() {
        val tap = Intent(app, LoadAdActivity::class.java)
            .putExtra("type", "normal").putExtra("click_action", "greatful_battery_info")
        // Stands in for a reminder tap: LoadAdActivity opened with type "normal" and a
        // click_action.
        val loadAd = Robolectric.buildActivity(LoadAdActivity::class.java, tap).setup().get()
        // No app-open ad comes, so the screen leaves at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(loadAd.isFinishing)

        // LoadAdActivity must pass both extras on to MainActivity unchanged.
        val main = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == MainActivity::class.java.name }
        assertEquals("normal", main.getStringExtra("type"))
        assertEquals("greatful_battery_info", main.getStringExtra("click_action"))
    }

    @Test
    fun aTappedPushWithoutTypeOpensTheMainScreen() {
        val manager = app.getSystemService(NotificationManager::class.java)!!
        MessageNotificationHelper.notificationManager = manager
        // The push carries only a title and a body. single() below requires that exactly one
        // notification was posted.
        Robolectric.buildService(PushFirebaseService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("noti_greatful@fcm.googleapis.com").setData(mapOf("title" to "Hello again", "body" to "Time for a clean-up")).build())
        shadowOf(manager).allNotifications.single().contentView.apply(app, FrameLayout(app)).findViewById<View>(R.id.notify_rl)!!.performClick()
        val tap = shadowOf(app).nextStartedActivity
        // The tap's intent has no "type" extra, yet after one second LoadAdActivity must still
        // open MainActivity.
        assertFalse(tap.hasExtra("type"))
        Robolectric.buildActivity(LoadAdActivity::class.java, tap).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(MainActivity::class.java.name in started())
    }

    /** The activities started since the last call, by class name. */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
}
