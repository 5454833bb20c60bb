/*
 * Feeds BatteryAc a sticky ACTION_BATTERY_CHANGED intent and a shadowed BatteryManager current,
 * then collects the text of every shown TextView. The broadcast supplies level, scale, status,
 * health, temperature in tenths of a degree, voltage and technology. BATTERY_PROPERTY_CURRENT_NOW
 * supplies the current in microamperes. Status then decides between time left and time until full.
 * Each test sets the current before sending the broadcast. It then lets the main looper run past
 * the screen's one-second refresh so the new values are drawn.
 */
package pro.clean.greatful.cleaner.ui.battery

import android.app.Activity
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

/** The battery screen: the figures of the battery broadcast and BatteryManager, and the estimate. */
@RunWith(RobolectricTestRunner::class)
class BatteryAcTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheBatteryAndFollowsANewBroadcast() {
        // -500000 µA is shown as -500.0 mA; 315 tenths of a degree as 31.5 °C.
        currentNow(-500_000)
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 315))
        val controller = Robolectric.buildActivity(BatteryAc::class.java).setup()
        tick()

        var shown = texts(controller.get())
        // Level 50 of a 1000 mAh battery left: 500 mAh at 500 mA is one hour.
        for (text in listOf("Good", "Li-ion", "3900 mV", "500 / 1000 mAh", "Battery time left",
                "1 h 0 min", "-500.0 mA", "31.5 °C")) {
            assertTrue("$text in $shown", text in shown)
        }

        // Plugged in: 500 mAh to fill at 1000 mA is half an hour.
        currentNow(1_000_000)
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, 402))
        tick()
        shown = texts(controller.get())
        for (text in listOf("Time until full", "0 h 30 min", "1000.0 mA", "40.2 °C")) {
            assertTrue("$text in $shown", text in shown)
        }
        controller.destroy()
    }

    @Test
    fun noCurrentGivesNoEstimate() {
        // With zero current, no finite time can be reached, so no text ending in min may appear.
        currentNow(0)
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 300))
        val controller = Robolectric.buildActivity(BatteryAc::class.java).setup()
        tick()
        val shown = texts(controller.get())
        assertFalse(shown.toString(), shown.any { it.endsWith(" min") })
        controller.destroy()
    }

    @Test
    fun showsTheCurrentWhereTheDecimalSeparatorIsAComma() {
        val locale = Locale.getDefault()
        // Under Locale.GERMANY, default number formatting uses a comma. The test still expects
        // -500.0 mA with a dot, so the current must be formatted independently of the default
        // locale.
        Locale.setDefault(Locale.GERMANY)
        try {
            currentNow(-500_000)
            app.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 315))
            val controller = Robolectric.buildActivity(BatteryAc::class.java).setup()
            tick()
            val shown = texts(controller.get())
            assertTrue(shown.toString(), "-500.0 mA" in shown)
            controller.destroy()
        } finally {
            // Restores the default so later tests keep their locale even when an assertion fails.
            Locale.setDefault(locale)
        }
    }

    /**
     * Level 50 of scale 100 is half charge; the other extras are fixed so tests vary only status
     * and temperature.
     */
    private fun battery(status: Int, tenthsOfDegree: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, 50)
        .putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_STATUS, status)
        .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
        .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree)
        .putExtra(BatteryManager.EXTRA_VOLTAGE, 3900)
        .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")

    private fun currentNow(microAmperes: Int) {
        val manager = app.getSystemService(BatteryManager::class.java)
        // setIntProperty sets what the shadow returns for CURRENT_NOW; the expected texts show it
        // divided by 1000 as milliamperes.
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, microAmperes)
    }

    /** Lets the broadcast arrive and the screen's one-second refresh run once more. */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    private fun texts(activity: Activity): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            // isShown skips hidden views and views under hidden parents, so texts of hidden rows
            // do not count.
            if (view is TextView && view.isShown) found.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }
}
