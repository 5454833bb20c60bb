package app.callback

import android.view.View

/** A bound view's click listener: hands its id in the layout on to the binding. */
class ClickListener(private val handler: ClickHandler, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        handler.onClick(id)
    }
}
