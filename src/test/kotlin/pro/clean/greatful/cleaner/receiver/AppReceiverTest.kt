package pro.clean.greatful.cleaner.receiver

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import app.clean.helpers.MessageNotificationHelper
import app.prefs.SpUtilsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/** The rotating reminders of the time tick: one day of turns, at least two hours apart. */
@RunWith(RobolectricTestRunner::class)
class AppReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)!!
    private val sp = SpUtilsProvider.getSpUtils()
    private val hour = 60 * 60 * 1000L

    @Before
    fun setUp() {
        MessageNotificationHelper.notificationManager = manager
        sp.prefs.edit().clear().commit()
        // Storage 40 % used: the storage reminder gives way to the next one.
        val storage = Environment.getExternalStorageDirectory().apply { mkdirs() }
        ShadowStatFs.registerStats(storage, 1000, 600, 600)
    }

    @Test
    fun theFirstTickStartsTheDayAndRemindersKeepTwoHoursApart() {
        tick()
        assertTrue(shadowOf(manager).allNotifications.isEmpty())

        sp.putLong2(System.currentTimeMillis() - 3 * hour, "notify_interval_time")
        tick()
        // Turn 1 needs two days without a clean, so turn 2 shows and the next turn is 3.
        assertEquals("Battery Management", title(3009))
        assertEquals(3, sp.getInt("notify_polling_num", 0))

        tick()
        assertEquals(1, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun theTurnsGoOnPastAFallbackUpToTheSpeakerThenStop() {
        sp.putLong2(System.currentTimeMillis() - hour, "notify_frequency")
        turn(7)
        assertEquals("WIFI Health Check", title(3015))
        assertEquals(9, sp.getInt("notify_polling_num", 0))

        turn(10)
        assertEquals("Speaker Cleanup", title(3017))

        turn(11)
        assertEquals(2, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun aDayLaterTheTurnsStartOver() {
        sp.putLong2(System.currentTimeMillis() - 25 * hour, "notify_frequency")
        turn(6)
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        assertEquals(0L, sp.getLong("notify_frequency", -1))
        assertEquals(1, sp.getInt("notify_polling_num", 0))
    }

    /** A tick with the last reminder three hours back and [n] as the next turn. */
    private fun turn(n: Int) {
        sp.putInt2(n, "notify_polling_num")
        sp.putLong2(System.currentTimeMillis() - 3 * hour, "notify_interval_time")
        tick()
    }

    private fun tick() = AppReceiver().onReceive(app, Intent(Intent.ACTION_TIME_TICK))

    private fun title(id: Int) =
        shadowOf(manager).getNotification(id).extras.getCharSequence(Notification.EXTRA_TITLE).toString()
}
