/*
 * Feeds data-only RemoteMessage objects straight into the service's onMessageReceived and inspects
 * what lands in Robolectric's shadow NotificationManager. Before each test,
 * MessageNotificationHelper is pointed at that manager, so posted notifications are recorded where
 * the assertions look. The assertions read the title from the notification extras. They then
 * inflate the custom content view into a FrameLayout to read its texts, click its row, or check
 * the icon that arrives later. The helper must hold the manager before any message is delivered.
 */
package pro.clean.greatful.cleaner.service

import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.clean.helpers.MessageNotificationHelper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pro.clean.greatful.cleaner.ui.splash.LoadAdActivity
import pro.optimization.ful.xjerry.R
import java.io.File

/** A push message delivered to the messaging service becomes a notification. */
@RunWith(RobolectricTestRunner::class)
class PushFirebaseServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)!!
    private val service = Robolectric.buildService(PushFirebaseService::class.java).create().get()

    @Before
    fun setUp() {
        // Runs before each test, so each freshly built service posts through the manager whose
        // shadow the assertions query.
        MessageNotificationHelper.notificationManager = manager
    }

    @Test
    fun aPushIsPostedAndOpensTheLoadAdScreenWithItsFeature() {
        service.onMessageReceived(push(mapOf("title" to "Threats?", "body" to "Scan your phone now",
            "type" to "normal", "click_action" to "greatful_anti_virus")))

        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Threats?", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // contentView is a RemoteViews; applying it builds real views, the only way here to read
        // the content text and button label or to click the row.
        val view = posted.contentView.apply(app, FrameLayout(app))
        assertEquals("Scan your phone now", text(view, R.id.content))
        assertEquals("Kill Virus", text(view, R.id.btn))
        // A click on notify_rl must start LoadAdActivity, recorded as the application's next
        // started activity, with the push's type and click_action copied as extras.
        view.findViewById<View>(R.id.notify_rl)!!.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(LoadAdActivity::class.java.name, opened.component?.className)
        assertEquals("normal", opened.getStringExtra("type"))
        assertEquals("greatful_anti_virus", opened.getStringExtra("click_action"))
    }

    @Test
    fun aPushWithoutBodyIsPostedWithAnEmptyText() {
        // Only a title is sent, so a missing body must leave the content text empty.
        service.onMessageReceived(push(mapOf("title" to "Hello")))

        val view = shadowOf(manager).allNotifications.single().contentView.apply(app, FrameLayout(app))
        assertEquals("", text(view, R.id.content))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anActivitiesPushShowsItsIconOnceLoaded() {
        // A real 12 by 12 PNG in the cache dir; NATIVE graphics mode makes Bitmap encoding and
        // decoding real, so the loaded icon keeps its size and colour.
        val icon = File(app.cacheDir, "icon.png")
        icon.outputStream().use {
            Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        service.onMessageReceived(push(mapOf("title" to "Sale", "type" to "activities", "icon" to icon.path)))
        // The system shows a copy of what was posted, as on a phone.
        manager.notify(MessageNotificationHelper.notificationId, shadowOf(manager).allNotifications.single().clone())

        // The icon loads asynchronously, so the test polls for up to 10 s. Each round drains the
        // main looper, sleeps 20 ms and re-reads the currently posted notification, stopping once
        // the icon's bitmap is 12 pixels wide. Because the posted notification was replaced by a
        // clone and single() allows only one, the icon can only appear through a later post under
        // the same id.
        var shown: Bitmap? = null
        val end = System.currentTimeMillis() + 10_000
        while (shown?.width != 12 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            val view = shadowOf(manager).allNotifications.single().contentView.apply(app, FrameLayout(app))
            shown = (view.findViewById<ImageView>(R.id.icon)!!.drawable as? BitmapDrawable)?.bitmap
        }
        // A red corner pixel shows that the pixels of the written file reached the view.
        assertEquals(Color.RED, shown!!.getPixel(0, 0))
    }

    /**
     * A data-only message: title, body, type, click_action and icon travel as data keys, with no
     * notification payload.
     */
    private fun push(data: Map<String, String>) = RemoteMessage.Builder("noti_greatful@fcm.googleapis.com").setData(data).build()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()
}
