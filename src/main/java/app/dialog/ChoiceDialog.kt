/*
 * Builds a full-screen dialog in one of two modes fixed by the constructor used: a centred
 * confirmation that shows two delete strings, or a bottom-anchored choice between today and
 * yesterday for the app details screen. The mode field drives both getLayoutId and bindData, so
 * the layout and the binding cast must agree. Mode 0 pairs dialog_common_hint with
 * CommonHintBinding, and any other value pairs dialog_time with ModelTextBinding. The listener
 * passed to either constructor is kept as-is in listener.
 */
package app.dialog

import android.content.Context
import android.view.Gravity
import app.binding2.CommonHintBinding
import app.binding2.ModelTextBinding
import app.usage.AppDetailsStateUpdater
import java.util.Calendar
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseDialog
import pro.clean.greatful.cleaner.ui.battery.AppDetailsAc
import scan.DialogCallback

class ChoiceDialog : BaseDialog {
    /**
     * Set to 0 by the Context constructor and to 1 by the AppDetailsAc one; it never changes after
     * construction.
     */
    val mode: Int
    var todayText: String = ""
    var yesterdayText: String = ""
    val listener: Any

    constructor(context: Context, listener: DialogCallback) :
        super(context, R.style.CustomDatePickerDialog) {
        mode = 0
        todayText = context.getString(R.string.delete_hint_txt)
        yesterdayText = context.getString(R.string.delete_txt)
        this.listener = listener
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawableResource(R.color.dialog_transparent)
        // -1 is MATCH_PARENT, so the window spans the full width and height.
        window!!.setLayout(-1, -1)
    }

    constructor(ac: AppDetailsAc, listener: AppDetailsStateUpdater) :
        super(
        ac,
        R.style.CustomDatePickerDialog,
    ) {
        mode = 1
        this.listener = listener
        setCancelable(true)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setBackgroundDrawableResource(R.color.dialog_transparent)
        window!!.setLayout(-1, -1)
    }

    public override fun getLayoutId(): Int {
        return when (mode) {
            0 -> R.layout.dialog_common_hint
            else -> R.layout.dialog_time
        }
    }

    public override fun bindData() {
        when (mode) {
            0 -> {
                // In mode 0 the two fields hold the delete texts set in the constructor, not
                // dates: the delete hint goes to the second text and the delete label to the
                // first.
                val dialogTextBinding = binding as CommonHintBinding?
                dialogTextBinding?.setDialogData(
                    DialogData(this),
                )
                dialogTextBinding?.setSecondText(todayText)
                dialogTextBinding?.setFirstText(yesterdayText)
            }

            else -> {
                val modelTextBinding = binding as ModelTextBinding?
                modelTextBinding?.setModel(WeekClickHandler(this))
                val (year, month, day) = kotlin.run {
                    val calendar = Calendar.getInstance()
                    val year = calendar[Calendar.YEAR]
                    // Calendar.MONTH is zero-based, hence the +1; the values are not zero-padded,
                    // so a date prints like (year/3/7).
                    val month = calendar[Calendar.MONTH] + 1
                    val day = calendar[Calendar.DAY_OF_MONTH]
                    Triple(
                        year,
                        month,
                        day,
                    )
                }
                todayText = context.getString(
                    R.string.today_txt,
                    "($year/$month/$day)",
                )
                val (prevYear, prevMonth, prevDay) = kotlin.run {
                    val calendar2 = Calendar.getInstance()
                    // Calendar.add rolls over the month and year, so on the first of a month this
                    // yields the last day of the previous month.
                    calendar2.add(Calendar.DAY_OF_MONTH, -1)
                    val year = calendar2[Calendar.YEAR]
                    val month = calendar2[Calendar.MONTH] + 1
                    val day = calendar2[Calendar.DAY_OF_MONTH]
                    Triple(
                        year,
                        month,
                        day,
                    )
                }
                yesterdayText = context.getString(
                    R.string.yesterday_txt,
                    "($prevYear/$prevMonth/$prevDay)",
                )
                modelTextBinding?.setToday(todayText)
                modelTextBinding?.setYesterday(yesterdayText)
            }
        }
    }
}
