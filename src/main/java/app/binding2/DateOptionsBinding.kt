/*
 * Binds a date-range chooser whose six views each carry a click id, and each click reaches the
 * ChoiceDialog through the WeekClickHandler model. The three setters store a value, OR a bit into
 * dirtyFlags and request a rebind. executeBindings takes the flags under the lock, rewrites the
 * today and yesterday labels when their bits or a full invalidate are set, and attaches listeners
 * only on a full invalidate. The range choices compute a span in milliseconds ending now, pass it
 * with a label to the dialog's AppDetailsStateUpdater, and then dismiss the dialog.
 */
package app.binding2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ClickHandler
import app.callback.ClickListener
import app.dialog.ChoiceDialog
import app.dialog.WeekClickHandler
import app.usage.AppDetailsStateUpdater
import java.util.Calendar
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.DocumentInfo

class DateOptionsBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ModelTextBinding(
    component,
    view,
    os[5] as TextView,
    os[1] as TextView,
    os[3] as TextView,
    os[2] as TextView
), ClickHandler {
    /**
     * Bits: 2 yesterday (id 40), 4 today (id 37), 8 model (id 6), 0x10 full invalidate. The
     * model bit updates no view, because clicks read model at the time of the click.
     */
    var dirtyFlags: Long

    val buttonsLayout: LinearLayout
    val divider: View


    val oneHourListener: ClickListener
    val todayListener: ClickListener
    val dismissListener: ClickListener
    val weekLineListener: ClickListener
    val weekListener: ClickListener
    val yesterdayListener: ClickListener

    /**
     * The id map is null, so mapBindings finds all six views by binding tag.
     */
    constructor(
        view: View,
        component: DataBindingComponent?
    ) : this(
        component,
        view, mapBindings(component, view, 6, null, null)
    )

    /**
     * Notifies property id 6, the same id that setVariable routes here.
     */
    override fun setModel(x: WeekClickHandler?) {
        model = x
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        super.notifyPropertyChanged(6)
        super.requestRebind()
    }

    /**
     * Bit 4 together with full invalidate forms mask 0x14, so the next pass rewrites todayText,
     * and a null string goes straight to setText.
     */
    override fun setToday(today: String?) {
        this.today = today
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(37)
        super.requestRebind()
    }

    /**
     * Bit 2 falls inside mask 0x12, so only yesterdayText is rewritten on the next pass.
     */
    override fun setYesterday(yesterday: String?) {
        this.yesterday = yesterday
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        super.notifyPropertyChanged(40)
        super.requestRebind()
    }


    /**
     * Id 20 returns true, but its value is only cast, not stored, and no rebind is requested. Ids
     * 40, 37 and 6 go through the typed setters, and any other id returns false.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (20 == i) {
            obj as DocumentInfo?
        } else if (40 == i) {
            setYesterday(obj as String?)
        } else if (37 == i) {
            setToday(obj as String?)
        } else {
            if (6 != i) {
                return false
            }
            setModel(obj as WeekClickHandler?)
        }
        return true
    }

    public override fun executeBindings() {
        var l: Long
        synchronized(this) {
            l = dirtyFlags
            dirtyFlags = 0
        }
        val yesterday: String? = this.yesterday
        val today: String? = this.today
        // 0x12 means yesterday or a full invalidate, and 0x14 means today or a full invalidate.
        val l1: Long = 0x12L and l
        val l3: Long = 0x14L and l

        // Listeners are wired only on a full invalidate. Ids: week 6, dismiss 1, week line 5, one
        // hour 2, yesterday 4, today 3.
        if ((l and 0x10L) != 0L) {
            this.weekText.setOnClickListener(weekListener)
            this.buttonsLayout.setOnClickListener(dismissListener)
            this.divider.setOnClickListener(weekLineListener)
            this.oneHourText.setOnClickListener(oneHourListener)
            this.yesterdayText.setOnClickListener(yesterdayListener)
            this.todayText.setOnClickListener(todayListener)
        }
        if (l1 != 0L) {
            TextViewBindingAdapter.setText(this.yesterdayText, yesterday)
        }
        if (l3 != 0L) {
            TextViewBindingAdapter.setText(this.todayText, today)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) true else false
        }
    }

    /**
     * Sets exactly 0x10 and drops any pending value bits, since 0x10 already covers every update.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so no field change marks this binding dirty.
     */
    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    /**
     * Without a model, every id does nothing.
     */
    override fun onClick(i: Int) {
        val j: WeekClickHandler?
        var fl: AppDetailsStateUpdater?

        when (i) {
            1 -> {
                j = model
                if (j != null) {
                    j.dialog.dismiss()
                }
            }
            2 -> {
                j = model
                if (j != null) {
                    val aVar: ChoiceDialog = j.dialog
                    // If the dialog has no listener, the usage call is skipped but the dialog
                    // still closes.
                    fl = aVar.listener as AppDetailsStateUpdater?
                    if (fl != null) {
                        var stEnd: String = aVar.getContext().getString(R.string.last_time_one_hour)
                        // 3600000 ms is 60 × 60 × 1000, one hour back from now.
                        fl.showUsage(3600000L, stEnd)
                    }
                    aVar.dismiss()
                }
            }
            3 -> {
                j = model
                if (j != null) {
                    val aVar2: ChoiceDialog = j.dialog
                    fl = aVar2.listener as AppDetailsStateUpdater?
                    if (fl != null) {
                        // showUsage takes a span before now: today is the time since midnight.
                        val instance: Calendar = Calendar.getInstance()
                        val timeInMillis: Long = instance.timeInMillis
                        instance.set(Calendar.HOUR_OF_DAY, 0)
                        instance.set(Calendar.MINUTE, 0)
                        instance.set(Calendar.SECOND, 0)
                        instance.set(Calendar.MILLISECOND, 0)
                        var tod: String = aVar2.todayText

                        // Example: at 14:30:00.000 the span is 14.5 h, which is 52,200,000 ms.
                        fl.showUsage(timeInMillis - instance.timeInMillis, tod)
                    }
                    aVar2.dismiss()
                }
            }
            4 -> {
                j = model
                if (j != null) {
                    val aVar3: ChoiceDialog = j.dialog
                    fl = aVar3.listener as AppDetailsStateUpdater?
                    if (fl != null) {
                        val instance: Calendar = Calendar.getInstance()
                        val now: Long = instance.timeInMillis
                        // The result is yesterday's midnight, rolling
                        // into the previous month on the first; the span reaches back to it.
                        instance.add(Calendar.DATE, -1)
                        instance.set(Calendar.HOUR_OF_DAY, 0)
                        instance.set(Calendar.MINUTE, 0)
                        instance.set(Calendar.SECOND, 0)
                        instance.set(Calendar.MILLISECOND, 0)
                        val timeInMillis2: Long = instance.timeInMillis
                        var tod: String = aVar3.yesterdayText
                        // Example: at 14:30 the span reaches back to yesterday's 00:00, which is
                        // 38.5 h or 138,600,000 ms.
                        fl.showUsage(now - timeInMillis2, tod)
                    }
                    aVar3.dismiss()
                }
            }
            // Ids 5 and 6 behave the same, and both call selectWeek on the model.
            5 -> {
                j = model
                if (j != null) {
                    j.selectWeek()
                }
            }
            6 -> {
                j = model
                j?.selectWeek()
            }
        }
    }

    init {
        // The -1 lasts only until init ends with invalidateAll, which sets 0x10.
        dirtyFlags = -1

        this.weekText.setTag(null)
        // Slot 0 holds buttonsLayout and slot 4 holds divider. The other four slots are cast in
        // the superclass call.
        this.buttonsLayout = os[0] as LinearLayout
        this.buttonsLayout.setTag(null)
        this.divider = os[4] as View
        this.divider.setTag(null)
        this.oneHourText.setTag(null)
        this.yesterdayText.setTag(null)
        this.todayText.setTag(null)
        setRootTag(view)


        this.oneHourListener = ClickListener(this, 2)
        this.todayListener = ClickListener(this, 3)
        this.dismissListener = ClickListener(this, 1)
        this.weekLineListener = ClickListener(this, 5)
        this.weekListener = ClickListener(this, 6)
        this.yesterdayListener = ClickListener(this, 4)
        invalidateAll()
    }
}
