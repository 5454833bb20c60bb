package app.clean.helpers

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import g0.c
import pro.optimization.ful.xjerry.R

class NotificationImageTarget(
    private val views: RemoteViews,
) : c() {
    override fun a(resource: Any) {
        // The cast throws ClassCastException if the delivered resource is not a Bitmap.
        val bitmap = resource as Bitmap
        views.setImageViewBitmap(R.id.icon, bitmap)
    }

    override fun e(placeholder: Drawable?) {
    }
}
