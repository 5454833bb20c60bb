package pro.clean.greatful.cleaner.view.sponner

import android.view.View

/**
 * Told which entry of a [NiceSpinner] was chosen: the spinner, the list row, its position and id.
 */
fun interface OnSpinnerItemSelectedListener {
    fun onItemSelected(parent: NiceSpinner, view: View?, position: Int, id: Long)
}
