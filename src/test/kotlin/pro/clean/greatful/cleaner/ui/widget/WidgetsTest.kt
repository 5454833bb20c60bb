/*
 * Checks the app's home-screen widgets through Robolectric's AppWidgetManager shadow, which
 * inflates each provider's layout and applies its RemoteViews so texts and progress bars can be
 * read back. Storage figures come from a StatFs registration. Battery figures come from a shadowed
 * BatteryManager current plus a sticky ACTION_BATTERY_CHANGED broadcast, both set by battery()
 * before any widget is created. One test then changes the current and creates FrontService to see
 * the current widget refreshed.
 */
package pro.clean.greatful.cleaner.ui.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.clean.helpers.ChartWidgetHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.service.FrontService
import pro.clean.greatful.cleaner.ui.splash.SplashActivity
import java.io.File
import java.util.Locale

/** The home-screen widgets: storage and battery figures, a tap opening the app at the feature. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every test creates its widgets through this shadow and reads their views back from it.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    @Test
    fun romWidgetsShowThisMachinesStorageAndOpenTheJunkClean() {
        // The shadowed storage gets the figures of this machine's disk.
        val disk = File(System.getProperty("java.io.tmpdir")!!)
        // Block counts are in 4096-byte units, as registerStats takes them. For a disk of 100 GiB
        // with 40 GiB usable, total is 26,214,400 and free is 10,485,760.
        val total = (disk.totalSpace / 4096).toInt()
        val free = (disk.usableSpace / 4096).toInt()
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().apply { mkdirs() }, total, free, free)

        val ids = widgets.createWidgets(RomWidget::class.java, R.layout.widget_rom, 2)
        for (id in ids) {
            val view = widgets.getViewFor(id)
            // Each expected figure is recomputed from the same block counts, with used space taken
            // as total minus free. With the numbers above, the bar reads 15,728,640 / 26,214,400 ×
            // 100 = 60.
            assertEquals(Formatter.formatFileSize(app, (total - free) * 4096L), text(view, R.id.using_memory))
            assertEquals("/" + Formatter.formatFileSize(app, total * 4096L), text(view, R.id.total_memory))
            assertEquals(((total - free).toDouble() / total * 100).toInt(), view.findViewById<ProgressBar>(R.id.tv_progess)!!.progress)
        }
        // Clicking rom_cons fires the widget's pending intent, and Robolectric records the
        // activity it starts on the application shadow.
        widgets.getViewFor(ids[1]).findViewById<View>(R.id.rom_cons)!!.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component?.className)
        assertEquals("widget", opened.getStringExtra("type"))
        assertEquals("greatful_junk_clean", opened.getStringExtra("click_action"))
    }

    @Test
    fun batteryWidgetsShowCurrentEstimateAndLevelAndTheServiceRefreshesThem() {
        // -500,000 µA is -500 mA; the sign carries through into the texts checked below.
        battery(-500_000)
        // The refresh count lives for the process; the estimates are written when it is 0.
        ChartWidgetHelper.counter = 0
        val small = widgets.getViewFor(widgets.createWidget(BatteryWidget::class.java, R.layout.widget_battery))
        val big = widgets.getViewFor(widgets.createWidget(BatteryBigWidget::class.java, R.layout.widget_big_battery))
        val currentId = widgets.createWidget(CurrentWidget::class.java, R.layout.widget_current)

        // Level 50 of 1000 mAh: 500 mAh at 500 mA lasts one hour.
        assertEquals("Battery time left", text(small, R.id.estimated_power_txt))
        assertEquals("1h 0m", text(small, R.id.estimated))
        // The progress bars show the broadcast's level of 50 on a scale of 100.
        assertEquals(50, small.findViewById<ProgressBar>(R.id.time_progress)!!.progress)
        assertEquals("-500.0 mA", text(big, R.id.current_number_txt))
        assertEquals("1h 0m", text(big, R.id.estimatedTime))
        assertEquals(50, big.findViewById<ProgressBar>(R.id.tv_progress)!!.progress)
        // Only the presence of a drawable is checked; the chart's content is not compared.
        assertNotNull(big.findViewById<ImageView>(R.id.line_chart_electric)!!.drawable)
        assertEquals("-500.0 mA", text(widgets.getViewFor(currentId), R.id.real_current))
        // The current and chart widgets start the front service.
        assertEquals(FrontService::class.java.name, shadowOf(app).nextStartedService.component?.className)

        // The new reading of -750 mA has to reach the current widget through FrontService, since
        // no widget is created again.
        battery(-750_000)
        Robolectric.buildService(FrontService::class.java).create()
        // Runs what the service posted to the main looper before the current widget is read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("-750.0 mA", text(widgets.getViewFor(currentId), R.id.real_current))
        assertNotNull(widgets.getViewFor(currentId).findViewById<ImageView>(R.id.current_chart)!!.drawable)
    }

    @Test
    fun batteryWidgetsShowTheCurrentWhereTheDecimalSeparatorIsAComma() {
        val locale = Locale.getDefault()
        // The German locale writes decimals with a comma, yet the expected texts keep a point, so
        // the widgets' number formatting must not follow the default locale.
        Locale.setDefault(Locale.GERMANY)
        try {
            battery(-500_000)
            ChartWidgetHelper.counter = 0
            val small = widgets.getViewFor(widgets.createWidget(BatteryWidget::class.java, R.layout.widget_battery))
            val big = widgets.getViewFor(widgets.createWidget(BatteryBigWidget::class.java, R.layout.widget_big_battery))
            val current = widgets.getViewFor(widgets.createWidget(CurrentWidget::class.java, R.layout.widget_current))
            assertEquals("1h 0m", text(small, R.id.estimated))
            assertEquals("-500.0 mA", text(big, R.id.current_number_txt))
            assertEquals("-500.0 mA", text(current, R.id.real_current))
        } finally {
            // The default locale is JVM-wide, so it is restored even when an assertion fails,
            // keeping later tests unaffected.
            Locale.setDefault(locale)
        }
    }

    /**
     * Sets both sources the widgets read: the instantaneous current in microamperes, and a sticky
     * broadcast for level 50 of 100 while discharging, which stays available to receivers
     * registered afterwards.
     */
    private fun battery(microAmperes: Int) {
        shadowOf(app.getSystemService(BatteryManager::class.java))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, microAmperes)
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 50)
            .putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
    }

    /**
     * The `!!` makes a missing view id fail with a NullPointerException rather than with a text
     * mismatch.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()
}
