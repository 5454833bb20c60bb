package app.clean.helpers

import android.app.Notification
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import pro.optimization.ful.xjerry.R

/**
 * Puts the loaded icon into the notification's views. Once [notification] is set, it has been
 * posted without the icon, so it is posted again under [id] to show it.
 */
class NotificationImageTarget(
    private val views: RemoteViews,
    private val id: Int,
) : CustomTarget<Bitmap>() {
    @Volatile
    var notification: Notification? = null

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        views.setImageViewBitmap(R.id.icon, resource)
        notification?.let { MessageNotificationHelper.notificationManager.notify(null, id, it) }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
