/*
 * Turns incoming Firebase Cloud Messaging data messages into a displayed notification. The known
 * keys of the data map are copied into a NotifyMsg and, all but icon, into a string map. That map
 * is passed to d.w under a name built from the push type, and the NotifyMsg then goes to
 * MessageNotificationHelper. Token refreshes are reported through d.t and handed to Singular.
 */
package pro.clean.greatful.cleaner.service

import android.annotation.SuppressLint
import android.util.Log
import com.bumptech.glide.d
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.singular.sdk.Singular
import app.clean.helpers.MessageNotificationHelper
import notify.NotifyMsg

class PushFirebaseService : FirebaseMessagingService() {
    @SuppressLint("LongLogTag")
    override
    fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        Log.d(TAG, "Message Notification Body:-0--${data["type"]} $applicationContext")
        val notifyMsg = NotifyMsg()
        val bundle = mutableMapOf<String, String>()
        // The event name carries the push type when one is sent
        var channel = "notify_fcm"
        data?.let {
            data["title"]?.let {
                notifyMsg.title = it
                bundle["title"] = it
            }
            data["body"]?.let {
                notifyMsg.body = it
                bundle["body"] = it
            }
            data["type"]?.let {
                notifyMsg.type = it
                // Example: type "clean" gives the name notify_fcm_clean, and with no type the name
                // stays notify_fcm.
                channel = "${channel}_$it"
                bundle["type"] = it
            }
            data["url"]?.let {
                notifyMsg.url = it
                bundle["url"] = it
            }
            data["click_action"]?.let {
                notifyMsg.clickAction = it
                bundle["click_action"] = it
            }
            // The icon is set only on the notification, not in the map passed to d.w.
            data["icon"]?.let {
                notifyMsg.icon = it
            }

            // This runs even when none of the keys is present, with an empty map and the base
            // name, and the notification is still shown.
            d.w(channel,bundle)
            MessageNotificationHelper.showNotification(this, notifyMsg)
        }
    }

    override fun onNewToken(token: String) {
        Log.i("TAG", "token----onNewToken")
        d.t("fcm_refreshed_token")
        // Registers the new token with the Singular SDK.
        Singular.setFCMDeviceToken(token);
    }

    companion object {
        const val TAG = "PushFirebaseService"
    }
}
