package app.clean.helpers

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import pro.optimization.ful.xjerry.R

class NotificationImageTarget(
    private val views: RemoteViews,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        views.setImageViewBitmap(R.id.icon, resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
