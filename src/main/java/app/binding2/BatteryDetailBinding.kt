/*
 * Binds a battery detail screen to two variables: a BatteryViewModel, whose observable fields
 * supply text, progress, selection and chart values, and a BatteryDetailCallback, which the click
 * handlers call. Setting a variable, or a change in an observed field, ORs a bit into dirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * and re-registers only the fields whose masks match, and writes the matching views. The first
 * pass, flagged by 8192, also wires the click listeners and configures the top chart, and each
 * temperature change appends one point to the bottom chart.
 */
package app.binding2

import app.ads.AdManager
import android.graphics.Color
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import ads.manager.Logger2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import chart.TimeAxisFormatter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import app.callback.ClickHandler
import app.callback.ClickListener
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.battery.BatteryInfo
import pro.clean.greatful.cleaner.ui.battery.AppDetailsAc
import pro.clean.greatful.cleaner.ui.battery.BatteryViewModel
import app.usage.BatteryDetailCallback
import util.CheckBoxUtils

/**
 * The view array holds 36 slots: 0 to 18 are the views bound here or in the superclass, and 19 to
 * 35 are views that have ids but no binding, placed through viewsWithIds; clicks come back through
 * the ClickHandler onClick.
 */
class BatteryDetailBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : BatteryFragmentBinding(component, view, os[16] as TextView, os[18] as TextView, os[12] as LineChart, os[17] as LineChart, os[11] as TextView, os[14] as Button, os[13] as Button, os[4] as ProgressBar), ClickHandler {
    /**
     * Bits 0 to 10 mark the observed model fields in updateRegistration order (1 for isHealthGood up
     * to 1024 for averageTemperature). 2048 is viewModel, 4096 is chartModel and 8192 is a full rebind.
     * Each mask below is 8192 + 2048 + one field bit, e.g. 10244 = 8192 + 2048 + 4 for
     * batteryInfo.
     */
    var dirtyFlags: Long = -1L
    /**
     * Views taken from the binding array in init, each with its layout tag cleared there.
     */
    val backIcon: ImageView
    val currentValueTxt: TextView
    val temperatureTxt: TextView
    val titleTxt: TextView
    val estimateTxt: TextView
    val chargingIcon: ImageView
    val statusInfoTxt: TextView
    val capacityTxt: TextView
    val technologyTxt: TextView
    val voltageTxt: TextView
    /**
     * Listeners built in init with ids 1 to 4, matching the onClick branches: the back icon gets
     * 1, the stop button 2, the start button 3 and statusText 4.
     */
    val callback3: ClickListener
    val callback4: ClickListener
    val callback5: ClickListener
    val callback6: ClickListener

    /**
     * mapBindings walks the view tree once and fills a 36-slot array, using viewsWithIds for views
     * without bindings, then hands the array to the private constructor.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 36, null, viewsWithIds))

    /**
     * Clears the tags that marked bound views, records the root and builds the listeners before
     * invalidateAll, which replaces the starting -1 in dirtyFlags with the full-rebind bit 8192
     * and requests the first executeBindings.
     */
    init {
        levelText.tag = null
        statusText.tag = null
        chartTop.tag = null
        chartBottom.tag = null
        timeText.tag = null
        (os[0] as ConstraintLayout).tag = null
        backIcon = os[1] as ImageView
        backIcon.tag = null
        currentValueTxt = os[10] as TextView
        currentValueTxt.tag = null
        temperatureTxt = os[15] as TextView
        temperatureTxt.tag = null
        titleTxt = os[2] as TextView
        titleTxt.tag = null
        estimateTxt = os[3] as TextView
        estimateTxt.tag = null
        chargingIcon = os[5] as ImageView
        chargingIcon.tag = null
        statusInfoTxt = os[6] as TextView
        statusInfoTxt.tag = null
        capacityTxt = os[7] as TextView
        capacityTxt.tag = null
        technologyTxt = os[8] as TextView
        technologyTxt.tag = null
        voltageTxt = os[9] as TextView
        voltageTxt.tag = null
        startButton.tag = null
        stopButton.tag = null
        progressBar.tag = null
        setRootTag(view)
        callback3 = ClickListener(this, 1)
        callback4 = ClickListener(this, 2)
        callback5 = ClickListener(this, 3)
        callback6 = ClickListener(this, 4)
        invalidateAll()
    }

    /**
     * Reads chartModel at click time, so a null callback turns each branch into a no-op, and a
     * newly set callback takes effect on the next click without a rebind; id 1 goes back, ids 2
     * and 3 select tabs 0 and 1, and id 4 opens AppDetailsAc.
     */
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val callback = chartModel
                if (callback != null) {
                    callback.activity.onBackPressed()
                }
            }

            2 -> {
                val callback = chartModel
                callback?.selectTab(0)
            }

            3 -> {
                val callback = chartModel
                callback?.selectTab(1)
            }

            4 -> {
                val callback = chartModel
                if (callback != null) {
                    Logger2.startActivity(callback.activity, AppDetailsAc::class.java)
                }
            }
        }
    }

    /**
     * Works in two phases: it reads each dirty model field into locals, calling updateRegistration
     * so later changes to that field reach onFieldChange, then it writes views under the same
     * masks. Example: if only temperature changed, flags is 16, so only masks 12287 and 10256
     * match; the temperature is read, one point is appended to the bottom chart, temperatureTxt is
     * updated and no other view is touched.
     */
    public override fun executeBindings() {
        var flags: Long
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }

        // A null viewModel leaves every field reference null, so each read below falls back to
        // null, false or zero, and updateRegistration receives null.
        val model = viewModel

        // Defaults for skipped sections; each local is written to a view only under the same mask
        // that assigned it, so a skipped default never reaches a view.
        var currentValue = 0.0
        var levelString: String? = null
        var progress = 0
        var startSelected = false
        var stopSelected = false
        var timeString: String? = null
        var title: String? = null
        var maxValue = 0.0f
        var currentValueString: String? = null
        var initialTemperature = 0.0f
        var temperatureString: String? = null
        var capacityString: String? = null
        var voltageString: String? = null
        var temperature = 0.0f
        var technology: String? = null
        var charged = false
        var progressVisibility = 0
        var estimateString: String? = null
        var status: String? = null

        // 12287 is 8192 plus every bit from 1 to 2048, so all model reads are skipped when only
        // the chartModel bit 4096 is set.
        if ((flags and 12287L) != 0L) {
            if ((flags and 10241L) != 0L) {
                val isChargedField = model?.isHealthGood
                // isHealthGood sets the checked state of chargingIcon below; a null field or value
                // unboxes to false.
                updateRegistration(0, isChargedField)
                charged = ViewDataBinding.safeUnbox(isChargedField?.get() as Boolean?)
            }
            if ((flags and 10242L) != 0L) {
                val remainingTimeField = model?.remainingTimeText
                updateRegistration(1, remainingTimeField)
                if (remainingTimeField != null) {
                    title = remainingTimeField.get() as String?
                }
            }
            // When batteryInfo holds null, status and technology stay null and progress stays 0,
            // but the capacity and voltage strings are still built, with zeros.
            if ((flags and 10244L) != 0L) {
                val batteryInfoField = model?.batteryInfo
                updateRegistration(2, batteryInfoField)
                val info = batteryInfoField?.get() as BatteryInfo?
                var realCapacity = 0
                var capacity = 0
                var voltage = 0
                if (info != null) {
                    status = info.healthStatus
                    realCapacity = info.realCapacity
                    capacity = info.capacity
                    voltage = info.voltage
                    progress = info.powerPercentage
                    technology = info.type
                }
                // capacity is passed as the first format argument and realCapacity as the second.
                capacityString = capacityTxt.resources.getString(R.string.capacity_or_realCapacity, capacity, realCapacity)
                voltageString = voltageTxt.resources.getString(R.string.voltage_txt, voltage)
            }
            val pluggedInDirty = flags and 10248L
            if (pluggedInDirty != 0L) {
                val pluggedInField = model?.isPluggedIn
                updateRegistration(3, pluggedInField)
                // A null isPluggedIn unboxes to false, which picks the estimated-power text and
                // hides the progress bar.
                val pluggedIn = ViewDataBinding.safeUnbox(pluggedInField?.get() as Boolean?)
                if (pluggedInDirty != 0L) {
                    flags = flags or if (pluggedIn) 163840L else 81920L
                }
                estimateString = estimateTxt.resources.getString(if (pluggedIn) R.string.estimated_full_charge else R.string.estimated_power_txt)
                // The progress bar shows only while plugged in.
                progressVisibility = if (pluggedIn) View.VISIBLE else View.GONE
            }
            if ((flags and 10256L) != 0L) {
                val temperatureField = model?.temperature
                updateRegistration(4, temperatureField)
                // The boxed value is formatted into the text, while the unboxed copy, 0 for null,
                // becomes the chart point appended below.
                val temperatureValue = temperatureField?.get() as Float?
                temperature = ViewDataBinding.safeUnbox(temperatureValue)
                temperatureString = temperatureTxt.resources.getString(R.string.current_temperature_txt, temperatureValue)
            }
            if ((flags and 10272L) != 0L) {
                val pluggedTypeField = model?.pluggedType
                updateRegistration(5, pluggedTypeField)
                // pluggedType 1 selects the start button and 0 selects the stop button; any other
                // value clears both, and null unboxes to 0, so the stop button is selected.
                val pluggedType = ViewDataBinding.safeUnbox(pluggedTypeField?.get() as Int?)
                startSelected = pluggedType == 1
                stopSelected = pluggedType == 0
            }
            if ((flags and 10304L) != 0L) {
                val averageCurrentField = model?.averageCurrent
                updateRegistration(6, averageCurrentField)
                // averageCurrent is shown in timeText, formatted with the same resource as the
                // current value.
                val averageCurrent = averageCurrentField?.get() as Double?
                timeString = timeText.resources.getString(R.string.current_number_txt, averageCurrent)
            }
            if ((flags and 10368L) != 0L) {
                val currentField = model?.current
                updateRegistration(7, currentField)
                // The unboxed current goes to the top chart and the boxed one into the text of
                // currentValueTxt.
                val currentNumber = currentField?.get() as Double?
                currentValue = ViewDataBinding.safeUnbox(currentNumber)
                currentValueString = currentValueTxt.resources.getString(R.string.current_number_txt, currentNumber)
            }
            if ((flags and 10496L) != 0L) {
                val temperatureWarningField = model?.temperatureWarning
                updateRegistration(8, temperatureWarningField)
                // temperatureWarning becomes the y value of the single starting point of the
                // bottom chart.
                initialTemperature = ViewDataBinding.safeUnbox(temperatureWarningField?.get() as Float?)
            }
            if ((flags and 10752L) != 0L) {
                val maxCurrentField = model?.maxCurrent
                updateRegistration(9, maxCurrentField)
                maxValue = ViewDataBinding.safeUnbox(maxCurrentField?.get() as Float?)
            }
            if ((flags and 11264L) != 0L) {
                val averageTemperatureField = model?.averageTemperature
                updateRegistration(10, averageTemperatureField)
                // levelText shows averageTemperature, formatted with the same string resource as
                // temperatureTxt.
                levelString = levelText.resources.getString(R.string.current_temperature_txt, averageTemperatureField?.get() as Float?)
            }
        }
        if ((flags and 11264L) != 0L) {
            TextViewBindingAdapter.setText(levelText, levelString)
        }
        // One-time setup on the first binding pass: click listeners and the top chart.
        if ((flags and 8192L) != 0L) {
            statusText.setOnClickListener(callback6)
            val lineChart = chartTop
            // The top chart gets a fixed window of 0 to 60 on x and -800 to 800 on the left axis,
            // labels from TimeAxisFormatter and empty LineData; the description enabled here is
            // replaced below by one with empty text.
            lineChart.getDescription().isEnabled = true
            lineChart.setTouchEnabled(false)
            lineChart.setDragEnabled(true)
            lineChart.setScaleEnabled(true)
            lineChart.setDrawGridBackground(false)
            lineChart.setPinchZoom(true)
            lineChart.setData(LineData())
            val xAxis = lineChart.getXAxis()
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setLabelCount(6)
            xAxis.axisMinimum = 0.0f
            xAxis.axisMaximum = 60.0f
            xAxis.setDrawGridLines(false)
            xAxis.setDrawLabels(true)
            val axisLeft = lineChart.getAxisLeft()
            axisLeft.axisMaximum = 800.0f
            axisLeft.axisMinimum = -800.0f
            xAxis.valueFormatter = TimeAxisFormatter()
            lineChart.getAxisRight().isEnabled = false
            axisLeft.setDrawGridLines(true)
            lineChart.getLegend().isEnabled = false
            val description = Description()
            description.text = ""
            lineChart.setDescription(description)
            lineChart.invalidate()
            // Listeners are attached only on this pass; because the callbacks read chartModel when
            // clicked, they need no rewiring later.
            backIcon.setOnClickListener(callback3)
            startButton.setOnClickListener(callback5)
            stopButton.setOnClickListener(callback4)
        }
        if ((flags and 10368L) != 0L) {
            // On a full rebind this runs after the setup block above, so the top chart already has
            // its LineData when the current value is passed in.
            AdManager.addChartEntry(chartTop, currentValue)
            TextViewBindingAdapter.setText(currentValueTxt, currentValueString)
        }
        if ((flags and 10752L) != 0L) {
            // maxCurrent reaches only this log line.
            Log.i("setMax", "setMax----" + maxValue)
        }
        // Runs before the temperature append below, so on a full rebind the bottom chart has its
        // data set before a point is added to it. Each temperatureWarning change rebuilds the
        // chart with one point at x 0 and drops all earlier points.
        if ((flags and 10496L) != 0L) {
            val lineChart = chartBottom
            val entries = ArrayList<Entry>()
            entries.add(Entry(0.0f, initialTemperature))
            // The empty label, hidden values, circles and legend leave only the filled cubic line,
            // drawn against a left axis fixed at 0 to 100.
            val lineDataSet = LineDataSet(entries, "")
            lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            lineDataSet.color = Color.parseColor("#F97744")
            lineDataSet.lineWidth = 2.0f
            lineDataSet.cubicIntensity = 0.2f
            lineDataSet.fillColor = Color.parseColor("#F5924B")
            lineDataSet.fillAlpha = 30
            lineDataSet.setDrawFilled(true)
            lineDataSet.setDrawValues(false)
            lineDataSet.setDrawCircles(false)
            val lineDataSetArr = arrayOf(lineDataSet)
            val lineData = LineData(*lineDataSetArr)
            lineChart.setData(lineData)
            val xAxis = lineChart.getXAxis()
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setLabelCount(6)
            // Setting x back to 0 to 60 undoes any window that the append block below had slid
            // forward.
            xAxis.axisMinimum = 0.0f
            xAxis.axisMaximum = 60.0f
            xAxis.setDrawGridLines(false)
            xAxis.setDrawLabels(true)
            lineChart.getAxisRight().isEnabled = false
            xAxis.valueFormatter = TimeAxisFormatter()
            val axisLeft = lineChart.getAxisLeft()
            axisLeft.axisMinimum = 0.0f
            axisLeft.axisMaximum = 100.0f
            lineChart.setScaleEnabled(false)
            lineChart.setTouchEnabled(false)
            lineChart.setPinchZoom(true)
            lineChart.getLegend().isEnabled = false
            val description = Description()
            description.text = ""
            lineChart.setDescription(description)
            lineChart.invalidate()
        }
        if ((flags and 10256L) != 0L) {
            val lineChart = chartBottom
            val lineData = lineChart.getData()
            // If the bottom chart has no data yet, no point is added, but temperatureTxt is still
            // updated.
            if (lineData != null) {
                val dataSet = lineData.getDataSetByIndex(0)
                if (dataSet == null && dataSet != null) {
                    lineData.addDataSet(dataSet)
                }
                // The new x is the entry count of data set 0, so after the one-point rebuild the
                // next temperature lands at x 1, then 2, and so on.
                val nextX = dataSet!!.entryCount.toFloat()
                lineData.addEntry(Entry(nextX, temperature), 0)
                lineData.notifyDataChanged()
                lineChart.notifyDataSetChanged()
                lineChart.setVisibleXRangeMaximum(60.0f)
                val xAxis = lineChart.getXAxis()
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.setLabelCount(6)
                // Keep only the latest 60 points in view.
                if (lineData.entryCount > 60) {
                    // Example: with 61 entries the window becomes 1 to 61, so it slides one unit
                    // per new point once there are more than 60.
                    xAxis.axisMinimum = lineData.entryCount - 60.0f
                    xAxis.axisMaximum = lineData.entryCount.toFloat()
                }
                lineChart.invalidate()
            }
            TextViewBindingAdapter.setText(temperatureTxt, temperatureString)
        }
        if ((flags and 10304L) != 0L) {
            TextViewBindingAdapter.setText(timeText, timeString)
        }
        if ((flags and 10242L) != 0L) {
            TextViewBindingAdapter.setText(titleTxt, title)
        }
        if ((flags and 10248L) != 0L) {
            TextViewBindingAdapter.setText(estimateTxt, estimateString)
            // The visibility comes from isPluggedIn, while the progress value is set from
            // batteryInfo in the block below.
            progressBar.setVisibility(progressVisibility)
        }
        if ((flags and 10241L) != 0L) {
            CheckBoxUtils.setChecked(chargingIcon, charged)
        }
        if ((flags and 10244L) != 0L) {
            TextViewBindingAdapter.setText(statusInfoTxt, status)
            TextViewBindingAdapter.setText(capacityTxt, capacityString)
            TextViewBindingAdapter.setText(technologyTxt, technology)
            TextViewBindingAdapter.setText(voltageTxt, voltageString)
            // progress is powerPercentage, or 0 when batteryInfo is null.
            progressBar.setProgress(progress)
        }
        if ((flags and 10272L) != 0L) {
            val startView: View = startButton
            startView.setSelected(startSelected)
            val stopView: View = stopButton
            stopView.setSelected(stopSelected)
        }
    }

    /**
     * Reports pending work whenever any dirty bit is set, including a bit set only by setVariable.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Assigns rather than ORs: 8192 alone is enough, because every mask in executeBindings
     * includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8192L
        }
        requestRebind()
    }

    /**
     * localFieldId is the id passed to updateRegistration in executeBindings, and each maps to bit
     * 1 shl id, for example id 4, temperature, to 16; an unknown id returns false.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return markFieldDirty(fieldId, 1L)
            1 -> return markFieldDirty(fieldId, 2L)
            2 -> return markFieldDirty(fieldId, 4L)
            3 -> return markFieldDirty(fieldId, 8L)
            4 -> return markFieldDirty(fieldId, 16L)
            5 -> return markFieldDirty(fieldId, 32L)
            6 -> return markFieldDirty(fieldId, 64L)
            7 -> return markFieldDirty(fieldId, 128L)
            8 -> return markFieldDirty(fieldId, 256L)
            9 -> return markFieldDirty(fieldId, 512L)
            10 -> return markFieldDirty(fieldId, 1024L)
        }
        return false
    }

    /**
     * Only fieldId 0 sets the bit and returns true; any other fieldId returns false and leaves
     * dirtyFlags unchanged.
     */
    private fun markFieldDirty(fieldId: Int, flag: Long): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or flag
        }
        return true
    }

    /**
     * Returns false for an unknown variable id. A viewModel change sets 2048, which every model
     * mask contains, so all eleven fields are re-read and re-registered against the new model; a
     * chartModel change sets 4096, which no mask in executeBindings tests.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            38 -> {
                viewModel = variable as BatteryViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2048L
                }
                notifyPropertyChanged(38)
                super.requestRebind()
            }

            8 -> {
                chartModel = variable as BatteryDetailCallback?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4096L
                }
                notifyPropertyChanged(8)
                super.requestRebind()
            }

            else -> return false
        }
        return true
    }

    companion object {
        /**
         * Maps the ids of layout views that have no binding expression to slots 19 to 35 of the
         * array that mapBindings fills; JvmField exposes it as a plain static field.
         */
        @JvmField
        val viewsWithIds = SparseIntArray().apply {
            put(R.id.rel1, 19)
            put(R.id.type_txt, 20)
            put(R.id.battery_icon, 21)
            put(R.id.using_lay, 22)
            put(R.id.state_rel, 23)
            put(R.id.mah_rel, 24)
            put(R.id.ic_model_clean, 25)
            put(R.id.poly_rel, 26)
            put(R.id.mv_rel, 27)
            put(R.id.cons_current, 28)
            put(R.id.electric_txt, 29)
            put(R.id.real_txt, 30)
            put(R.id.average_txt, 31)
            put(R.id.tab_linear, 32)
            put(R.id.temperature_txt, 33)
            put(R.id.real_temperature_txt, 34)
            put(R.id.average_temperature_txt, 35)
        }
    }
}
