package format

import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

/**
 * Byte counts as the lists show them: 1536 gives "1.5 KB", 10485760 gives "10 MB".
 */
object TextFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    @JvmStatic
    fun format(size: Long): String {
        if (size <= 0) {
            return "0 B"
        }
        val group = (log10(size.toDouble()) / log10(1024.0)).toInt().coerceAtMost(units.size - 1)
        return DecimalFormat("#,##0.##").format(size / 1024.0.pow(group)) + " " + units[group]
    }
}
