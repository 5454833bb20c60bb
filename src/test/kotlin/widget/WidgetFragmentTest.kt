/*
 * Robolectric tests of WidgetFragment against a faked battery that the @Before method sets up for
 * every test: a current of -500,000 and a sticky ACTION_BATTERY_CHANGED at level 50 of 100,
 * discharging. The first test lets the looper run 1100 ms and collects the visible texts with
 * texts(). It then expects the current and the estimate among them and, after removing the
 * fragment, a cancelled delayJob. The second enables pin support on the widget manager shadow,
 * clicks batteryCard and expects one RomWidget id bound and MyApp.initialized2 set.
 */
package widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.binding2.HomeBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pro.clean.greatful.cleaner.app.MyApp
import pro.clean.greatful.cleaner.ui.widget.RomWidget
import java.time.Duration

/** The widget tab: the live current and estimate, and the cards that pin a home-screen widget. */
@RunWith(RobolectricTestRunner::class)
class WidgetFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun battery() {
        // BATTERY_PROPERTY_CURRENT_NOW is in microamperes, so -500,000 is the -500.0 mA the first
        // test expects; the negative sign marks current leaving the battery.
        shadowOf(app.getSystemService(BatteryManager::class.java))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -500_000)
        // Sticky, so a later registerReceiver for ACTION_BATTERY_CHANGED returns this intent at
        // once, with no live broadcast needed.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 50)
            .putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
    }

    @Test
    fun showsTheCurrentAndEstimateAndStopsPollingWithTheView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WidgetFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idled far longer than the 100 ms of the other test, so work the fragment posts with a
        // delay up to that long has run before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

        val shown = texts(fragment.requireView())
        // "in" needs one TextView whose whole text is exactly "-500.0 mA"; the list is printed on
        // failure.
        assertTrue(shown.toString(), "-500.0 mA" in shown)
        // Level 50 of 1000 mAh: 500 mAh at 500 mA lasts one hour, as on the battery screen.
        assertTrue(shown.toString(), "1h 0m" in shown)

        // Removal with commitNow destroys the view synchronously, so the job's state can be
        // checked right after.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertTrue(fragment.delayJob.isCancelled)
    }

    @Test
    fun aCardAsksTheLauncherToPinItsWidget() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = AppWidgetManager.getInstance(activity)
        // Without this the shadow reports pinning as unsupported, and the click could not bind the
        // widget id counted below.
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        val fragment = WidgetFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        (fragment.mDatabind as HomeBindingImpl).batteryCard.performClick()
        // Exactly one id: the single click must bind one RomWidget instance, no more.
        assertEquals(1, manager.getAppWidgetIds(ComponentName(activity, RomWidget::class.java)).size)
        // Coming back from the launcher's pin prompt shows no resume ad.
        assertTrue(MyApp.initialized2)
    }

    /**
     * Visible texts depth-first. isShown is false when the view or any ancestor is not visible, so
     * a hidden subtree adds nothing. Buttons extend TextView, so their labels count too.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
