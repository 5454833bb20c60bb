/*
 * Builds the ongoing notification for a foreground service, whose custom layout carries six
 * buttons that each open SplashActivity with their own click action. createNotification registers
 * a channel on API 26 and newer, then gets the layout from createRemoteViews, which asks
 * createPendingIntent for one PendingIntent per button. The one RemoteViews object serves as the
 * collapsed, expanded and heads-up view. Below API 26 a second path uses the deprecated
 * Notification.Builder.
 */
package app.clean.helpers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import navigation.CompleteNavigator
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.splash.SplashActivity

/**
 * Helper class for creating notifications.
 */
object NotificationHelper {

    /**
     * Creates the ongoing notification for the front service.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun createNotification(context: Context): Notification {
        val sdkInt = Build.VERSION.SDK_INT
        // From API 26 a notification must name an existing channel, so the channel is created
        // before the builder uses its id; this branch always returns.
        if (sdkInt >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "CHANNEL_ID_FAST_SERVICE",
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_LOW
            )
            channel.setShowBadge(false)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Re-creating a channel that already exists leaves its importance and the user's
            // settings for it in place, so this may run on every build.
            notificationManager.createNotificationChannel(channel)

            val views = createRemoteViews(context)
            // setOngoing(true) keeps the notification from being swiped away; setContent is the
            // older call for the collapsed custom view.
            return NotificationCompat.Builder(context, "CHANNEL_ID_FAST_SERVICE")
                .setShowWhen(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setCustomBigContentView(views)
                .setCustomContentView(views)
                .setCustomHeadsUpContentView(views)
                .setOngoing(true)
                .setContent(views)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build()
        }

        // Pre-API 26 path: no channel, and priority is set on the notification itself.
        val builder = Notification.Builder(context)
        if (sdkInt >= Build.VERSION_CODES.O) {
            builder.setChannelId("CHANNEL_ID_FAST_SERVICE")
        }
        // Posting again under the same notification id does not sound or vibrate again.
        builder.setOnlyAlertOnce(true)
        builder.setPriority(Notification.PRIORITY_DEFAULT)
        val appName = context.getString(R.string.app_name)
        if (sdkInt >= Build.VERSION_CODES.O && !TextUtils.isEmpty("CHANNEL_ID_FAST_SERVICE") && !TextUtils.isEmpty(appName)) {
            val channel = NotificationChannel("CHANNEL_ID_FAST_SERVICE", appName, 3)
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setSound(null, null)
            channel.setShowBadge(false)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        val views: RemoteViews = createRemoteViews(context)
        builder.setShowWhen(true)
            .setSmallIcon(R.drawable.ic_notification)
            .setCustomContentView(views)
            .setCustomBigContentView(views)
            .setCustomHeadsUpContentView(views)
            .setContent(views)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setOngoing(true)
        return builder.notification
    }


    /**
     * Creates the remote views for the notification.
     */
    @JvmStatic
    fun createRemoteViews(context: Context): RemoteViews {
        // Each button needs its own request code, because PendingIntents that differ only in
        // extras count as the same, so with a shared code every button would carry a single click
        // action.
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_fast_entrance)
        val navigator = CompleteNavigator

        // Setup various actions for the user journey
        remoteViews.setOnClickPendingIntent(
            R.id.clean_btn,
            createPendingIntent(context, 0, "greatful_junk_clean")
        )
        remoteViews.setOnClickPendingIntent(
            R.id.big_clean,
            createPendingIntent(context, 1, "greatful_large_file")
        )
        remoteViews.setOnClickPendingIntent(
            R.id.virus_btn,
            createPendingIntent(context, 8, "greatful_anti_virus")
        )
        remoteViews.setOnClickPendingIntent(
            R.id.wifi_scan,
            createPendingIntent(context, 3, "greatful_wifi_scan")
        )
        remoteViews.setOnClickPendingIntent(
            R.id.battery_btn,
            createPendingIntent(context, 4, "greatful_battery_info")
        )
        remoteViews.setOnClickPendingIntent(
            R.id.speaker_btn,
            createPendingIntent(context, 6, "greatful_speaker")
        )
        return remoteViews
    }


    /**
     * Creates a pending intent that opens the splash screen with the given click action.
     */
    @JvmStatic
    fun createPendingIntent(context: Context, requestCode: Int, action: String): PendingIntent {
        // All buttons target SplashActivity with type set to front_service; only click_action
        // differs between them.
        val intent = Intent(context, SplashActivity::class.java).apply {
            putExtra("type", "front_service")
            putExtra("click_action", action)
        }
        // Apps targeting API 31 and up must declare the mutability of every PendingIntent, hence
        // FLAG_IMMUTABLE; earlier versions use FLAG_UPDATE_CURRENT, which replaces the extras of a
        // matching existing PendingIntent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Example: the virus button's code 8 becomes request code 108, and the battery
            // button's 4 becomes 104.
            PendingIntent.getActivity(
                context,
                requestCode + 100,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                requestCode + 100,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

}
