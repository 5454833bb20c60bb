package chart

import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Locale

/**
 * Labels the x axis of the battery charts, whose points come one a second: x is the number of
 * seconds since the first point, written as minutes and seconds (75 gives "1:15").
 */
class TimeAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val seconds = value.toInt()
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }
}
