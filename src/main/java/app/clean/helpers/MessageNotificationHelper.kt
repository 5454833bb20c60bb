/*
 * Builds and posts a notification from a NotifyMsg using a custom RemoteViews layout. Tapping it
 * opens LoadAdActivity, with extras chosen by the message type. Each call bumps a shared id that
 * serves as both the notification id and the PendingIntent request code. For the "activities"
 * type, Glide fetches the icon into a NotificationImageTarget, which is handed the built
 * notification just before it is first posted.
 */
package app.clean.helpers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import notify.NotifyMsg
import pro.clean.greatful.cleaner.ui.splash.LoadAdActivity
import pro.optimization.ful.xjerry.R

object MessageNotificationHelper {
    private const val CHANNEL_ID_FAST_SERVICE = "pro.clean.greatful.cleaner.CHANNEL_ID_FAST_SERVICE"

    /**
     * Shared counter, incremented at the start of each call, so the first notification gets 1002.
     * Each call's value is the notification id, the PendingIntent request code and part of the
     * group key.
     */
    var notificationId = 1001
    /**
     * Fetched from the first context passed in and reused by later calls.
     */
    lateinit var notificationManager: NotificationManager

    fun showNotification(context: Context, msg: NotifyMsg) {
        notificationId++
        if (::notificationManager.isInitialized.not()) {
            notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        // Channels exist only from Android O. Recreating an existing channel on each call does not
        // change its importance, so in effect the channel is set up once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel  = NotificationChannel(
                CHANNEL_ID_FAST_SERVICE,
                "Battery Charging",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.setShowBadge(true)
            // PRIVATE shows the notification on a secure lock screen but hides its content.
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationManager.createNotificationChannel(channel)
        }
        Log.d("", "Message Notification Body:-1--$CHANNEL_ID_FAST_SERVICE")
        val intent = Intent(context, LoadAdActivity::class.java)
        val contentView =
            RemoteViews(context.packageName, R.layout.notify_clean_home)
        var iconTarget: NotificationImageTarget? = null

        msg.body?.let {
            contentView.setTextViewText(R.id.content, it)
        }
        // The type is copied to the intent as "type" and decides which further extras and icon are
        // set. A null type adds none of them.
        msg.type?.let {
            intent.putExtra("type", it)
            when(it) {
                "normal" -> {
                    msg.clickAction?.let { value->
                        intent.putExtra("click_action", value)
                    }
                    // Default icon, kept for any click action not matched below. Only the junk,
                    // large-file, similar-file and virus actions also relabel the button; for
                    // example, "greatful_similar_file" gets the large-file icon and "Clean up".
                    var icon = R.mipmap.notify_home_icon
                    when(msg.clickAction) {
                        "greatful_junk_clean" -> {
                            icon = R.mipmap.notify_home_icon
                            contentView.setTextViewText(R.id.btn, "Clean up")
                        }
                        "greatful_large_file" -> {
                            contentView.setTextViewText(R.id.btn, "Clean up")
                            icon = R.mipmap.notify_large_file_icon
                        }
                        "greatful_similar_file" -> {
                            contentView.setTextViewText(R.id.btn, "Clean up")
                            icon = R.mipmap.notify_large_file_icon
                        }
                        "greatful_anti_virus" -> {
                            contentView.setTextViewText(R.id.btn, "Kill Virus")
                            icon = R.mipmap.notify_virus_icon
                        }
                        "greatful_battery_info" -> {
                            icon = R.mipmap.notify_battery_icon
                        }
                        "greatful_wifi_scan" -> {
                            icon = R.mipmap.notify_wifi_icon
                        }
                        "greatful_speaker" -> {
                            icon = R.mipmap.notify_speaker_icon
                        }
                        "greatful_network_speed" -> {
                            icon = R.mipmap.notify_network_speed_icon
                        }
                    }
                    contentView.setImageViewBitmap(R.id.icon, BitmapFactory.decodeResource(context.resources, icon))
                }
                "activities" -> {
                    msg.url?.let { value->
                        intent.putExtra("url", value)
                    }

                    // The image loads asynchronously. notify() below does not wait for it; the
                    // target posts the notification again once the image is in.
                    msg.icon?.let { value->
                        iconTarget = NotificationImageTarget(contentView, notificationId)
                        Glide.with(context).asBitmap().load(value).into(
                            iconTarget!!
                        )
                    }
                }
                "package" -> msg.packageName?.let { value->
                    intent.putExtra("packageName", value)
                }
            }
        }

        // This runs after the type branch, so a non-null btnTxt overrides the "Clean up" or
        // "Kill Virus" label set there.
        msg.btnTxt?.let { value->
            contentView.setTextViewText(R.id.btn, value)
        }

        // Extras do not make PendingIntents distinct, so the per-call request code keeps earlier
        // notifications from sharing this intent. Android 12 and later require an explicit
        // mutability flag, hence FLAG_IMMUTABLE.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                notificationId,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            // Before Android 12, CANCEL_CURRENT replaces any existing PendingIntent with this
            // request code, so the new extras take effect.
            PendingIntent.getActivity(
                context,
                notificationId,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        }
        // The root layout and the text view both start the same intent, so a tap on either opens
        // LoadAdActivity.
        contentView.setOnClickPendingIntent(R.id.notify_rl, pendingIntent)
        contentView.setOnClickPendingIntent(R.id.content, pendingIntent)

        // The same RemoteViews is set as both custom and legacy content. The group key embeds the
        // id, so no two notifications from here share a group.
        val notification: Notification = NotificationCompat.Builder(context, CHANNEL_ID_FAST_SERVICE)
            .setShowWhen(true) //it's optional , we used here for we show that notification event after event occurred.(current timestamp)

            .setContentTitle(msg.title)
            .setCustomContentView(contentView)
            .setGroup("group_key_$notificationId") //if Android OS is (Nougat or above) then this Notification will be grouped with other messages of the same group, and displayed in collapsed form.
            .setContent(contentView)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setNumber(1)
            .build()

        // Set only when an image load was started; the target was built with this same id.
        iconTarget?.notification = notification
        // With a null tag, the notification is keyed by its id alone.
        notificationManager.notify(null, notificationId, notification)
    }
}
