package app.home

import android.os.Environment
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration

/** The home tab: the storage gauge of this device's storage and the grid of features. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun showsUsedAndTotalStorageAndPostsTheTappedFeature() {
        // 16384 blocks of 4096 bytes, a quarter of them free: 75 % used.
        val storage = Environment.getExternalStorageDirectory().apply { mkdirs() }
        ShadowStatFs.registerStats(storage, 16384, 4096, 4096)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The gauge counts up to the percent, one step every 35 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        val shown = texts(fragment.requireView())
        val total = 16384L * 4096
        for (text in listOf(Formatter.formatFileSize(app, total - 4096L * 4096),
                "/" + Formatter.formatFileSize(app, total), "75", "Large Files", "Antivirus")) {
            assertTrue("$text in $shown", text in shown)
        }

        // Row 1 is the first feature after the ad slot.
        val grid = findRecycler(fragment.requireView())!!
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("greatful_large_file", fragment.mViewModel.clickActionEvent.value)
        // The feature open is reported, the first time also as "first_" (Singular's stand-in sends
        // nothing and says so: false).
        val reported = ShadowLog.getLogs().map { it.msg }
        for (event in listOf("first_enter_from_main_greatful_large_file", "enter_from_main_greatful_large_file")) {
            assertTrue("$event in $reported", "firebaseAnalytics---$event false" in reported)
        }
    }

    private fun findRecycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecycler(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
