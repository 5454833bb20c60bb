/*
 * Reads the NiceSpinner attributes once in init to style the spinner, its end arrow and the
 * drop-down, then fills the entry list and shows the first entry. The drop-down is a modal
 * ListPopupWindow anchored to this view. Its ArrayAdapter shares the same entries list and
 * recolours and aligns each row. Tapping the spinner shows the popup and then pads its list.
 * Picking a row sets the text, closes the popup and tells the listener, in that order.
 */
package pro.clean.greatful.cleaner.view.sponner

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.callbacks.SwitchRunnable
import pro.clean.greatful.cleaner.R

/**
 * Shows the chosen entry with an arrow. A tap drops the entries down in a list (spinner_list_item
 * rows); choosing one shows it here and tells [onSpinnerItemSelectedListener].
 */
class NiceSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener? = null

    /**
     * Only the entries attribute fills this list, and the adapter reads this same list.
     */
    private val entries = ArrayList<CharSequence>()
    private val popup = ListPopupWindow(context)
    private var popupTextColor = 0
    private var popupGravity = Gravity.START
    private var hideLineView = false
    private var listPaddingBottom = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NiceSpinner)
        // The default is 12 dp, so 24 px at density 2.0. Only the left and right padding change;
        // top and bottom stay as they were.
        val padding = a.getDimensionPixelSize(
            R.styleable.NiceSpinner_defaultPadding,
            (12 * resources.displayMetrics.density).toInt()
        )
        setPadding(padding, paddingTop, padding, paddingBottom)
        gravity = Gravity.CENTER_VERTICAL or Gravity.START
        maxLines = 1
        if (a.hasValue(R.styleable.NiceSpinner_textTint)) {
            setTextColor(a.getColor(R.styleable.NiceSpinner_textTint, currentTextColor))
        }
        val background = a.getResourceId(R.styleable.NiceSpinner_backgroundSelector, 0)
        if (background != 0) {
            setBackgroundResource(background)
        }
        // When an arrowTint is given, the arrow is mutated before tinting so the tint stays off
        // other users of the same drawable.
        if (!a.getBoolean(R.styleable.NiceSpinner_hideArrow, false)) {
            val arrow = ContextCompat.getDrawable(
                context,
                a.getResourceId(R.styleable.NiceSpinner_arrowDrawable, R.drawable.arrow)
            )
            if (arrow != null && a.hasValue(R.styleable.NiceSpinner_arrowTint)) {
                DrawableCompat.setTint(
                    DrawableCompat.wrap(arrow).mutate(),
                    a.getColor(R.styleable.NiceSpinner_arrowTint, currentTextColor)
                )
            }
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrow, null)
        }
        hideLineView = a.getBoolean(R.styleable.NiceSpinner_hideLineView, false)
        listPaddingBottom = a.getDimensionPixelSize(R.styleable.NiceSpinner_dropDownListPaddingBottom, 0)
        // This defaults to the current text colour, which textTint has already set if it was
        // given.
        popupTextColor = a.getColor(R.styleable.NiceSpinner_pwTextTint, currentTextColor)
        // 1 gives END, 2 gives CENTER_HORIZONTAL, and any other or unset value gives START.
        // CENTER_VERTICAL is always added.
        popupGravity = when (a.getInt(R.styleable.NiceSpinner_popupTextAlignment, 0)) {
            1 -> Gravity.END
            2 -> Gravity.CENTER_HORIZONTAL
            else -> Gravity.START
        } or Gravity.CENTER_VERTICAL
        // Without pwBackgroundSelector, the platform's light dialog frame is used.
        val popupBackground = a.getDrawable(R.styleable.NiceSpinner_pwBackgroundSelector)
            ?: ContextCompat.getDrawable(context, android.R.drawable.dialog_holo_light_frame)
        popup.setBackgroundDrawable(popupBackground)
        a.getTextArray(R.styleable.NiceSpinner_entries)?.let { entries.addAll(it) }
        // Recycled only after the last attribute read.
        a.recycle()

        popup.anchorView = this
        popup.isModal = true
        popup.setAdapter(object :
            ArrayAdapter<CharSequence>(context, R.layout.spinner_list_item, R.id.text_view_spinner, entries) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = super.getView(position, convertView, parent)
                val text = row.findViewById<TextView>(R.id.text_view_spinner)
                text?.setTextColor(ColorStateList.valueOf(popupTextColor))
                text?.gravity = popupGravity
                return row
            }
        })
        // The text changes before the listener runs, so the listener already sees the chosen entry
        // shown.
        popup.setOnItemClickListener { _, view, position, id ->
            text = entries[position]
            popup.dismiss()
            onSpinnerItemSelectedListener?.onItemSelected(this, view, position, id)
        }
        // With no entries, the text keeps whatever the layout gave it.
        if (entries.isNotEmpty()) {
            text = entries[0]
        }
        setOnClickListener {
            popup.show()
            // The list view exists only once the popup is shown, so the divider and bottom padding
            // are set again after each show. Turning clipToPadding off lets rows scroll into that
            // padding.
            popup.listView?.apply {
                if (hideLineView) {
                    divider = null
                }
                clipToPadding = false
                setPadding(paddingLeft, paddingTop, paddingRight, listPaddingBottom)
            }
        }
        post(SwitchRunnable(this, 27))
    }

    /**
     * Runs once the spinner is laid out: the drop-down list takes the spinner's width.
     */
    fun onPosted() {
        // Before layout the width is 0, and then the popup keeps its default width.
        if (width > 0) {
            popup.width = width
        }
    }

    override fun onDetachedFromWindow() {
        // Closes an open drop-down so it does not stay up once its anchor has left the window.
        popup.dismiss()
        super.onDetachedFromWindow()
    }
}
