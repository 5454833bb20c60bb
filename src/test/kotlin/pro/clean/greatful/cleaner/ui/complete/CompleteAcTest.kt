/*
 * Starts CompleteAc with the extras a finished junk clean passes and reads the visible texts of
 * its feature list. Clicking the Wi-Fi Scan row must start MainActivity, named here by class
 * string, with greatful_wifi_scan as click_action. That leaves the main screen to choose the
 * feature.
 */
package pro.clean.greatful.cleaner.ui.complete

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The complete screen as CompleteNavigator opens it: the other features are listed, and a row
 * hands its feature key to the main screen's dispatch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CompleteAcTest {

    private fun texts(view: View): List<String> = when {
        // Hidden views are skipped, so only rows the user can see count.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aRowOpensItsFeatureThroughTheMainScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CompleteAc::class.java)
            .putExtra("report_function", "JUNK_CLEAN")
            .putExtra("mob_type", "AD_UNIT_INT_JUNK_CLEAN")
        // setup runs the activity through resume and lays out the list; the w400dp-h2000dp
        // qualifier leaves room for every row.
        val activity = Robolectric.buildActivity(CompleteAc::class.java, intent).setup().get()
        val list = activity.functionAdapter.recyclerView
        val shown = texts(list)
        listOf("Large Files", "Antivirus", "Battery Info", "Wi-Fi Scan", "Speed Test", "Speaker Cleaner")
            .forEach { assertTrue("$it on screen: $shown", it in shown) }

        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Wi-Fi Scan" in texts(it) }
        row.performClick()
        // The intent sent by the row click is read from the activity's shadow as its next started
        // activity.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("pro.clean.greatful.cleaner.ui.main.MainActivity", next.component?.className)
        assertEquals("greatful_wifi_scan", next.getStringExtra("click_action"))
    }
}
