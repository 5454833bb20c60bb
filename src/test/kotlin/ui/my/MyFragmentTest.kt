/*
 * Robolectric tests of MyFragment hosted in a bare FragmentActivity by open(), which also runs the
 * main looper so the binding has written its views before any test reads them. The first test
 * writes a cleaned total to the prefs before opening, then checks the number and unit views
 * against formatBytes and that the About view starts AboutAc. The second opens the rate dialog
 * from rateView, clicks the fourth star and follows the "many bugs" button to a chooser that wraps
 * a mailto intent. It then expects the dialog gone and "is_score" set in the prefs.
 */
package ui.my

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RateCardBinding
import app.binding2.RateFeedbackBindingImpl
import app.compat.formatBytes
import app.dialog.RateDialog
import app.prefs.SpUtilsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.my.AboutAc
import java.time.Duration

/** The my tab: the cleaned total, About, and the rate dialog with its feedback mail. */
@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {

    /**
     * commitNow adds the fragment synchronously, so its view exists before the looper is idled.
     */
    private fun open(): Pair<FragmentActivity, MyFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MyFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The binding writes on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity to fragment
    }

    @Test
    fun showsTheCleanedTotalAndOpensAbout() {
        // Stored before open(), so the value is already in the prefs when the fragment first binds
        // its views.
        SpUtilsProvider.getSpUtils().putLong2(1_500_000L, "clean_total")
        val (activity, fragment) = open()
        val binding = fragment.mDatabind as RateCardBinding

        // The number and its unit, split at the space.
        val number = binding.textView.text.toString()
        // Fails if the number view still shows "0", so the stored 1,500,000 must have reached the
        // view.
        assertNotEquals("0", number)
        // Joining the two texts with no separator must give formatBytes' whole string, so the
        // space it was split at has to stay in one of the two views.
        assertEquals(formatBytes(1_500_000L), number + binding.titleView.text)

        binding.aboutView.performClick()
        // nextStartedActivity takes the latest intent the shadow recorded; a missing component
        // gives null and fails the comparison.
        assertEquals(AboutAc::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun rateStarsThenFeedbackByMail() {
        val (activity, fragment) = open()
        (fragment.mDatabind as RateCardBinding).rateView.performClick()
        // getLatestDialog is the last dialog shown, so the click must show a RateDialog at once;
        // any other type throws ClassCastException here.
        val dialog = ShadowDialog.getLatestDialog() as RateDialog
        // Idled again so the star list is filled before its size is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(5, dialog.starAdapter.data.size)

        val binding = dialog.binding as RateFeedbackBindingImpl
        val stars = binding.listView
        // A RecyclerView makes no view holders until measured and laid out.
        // findViewHolderForAdapterPosition gives null for an item not laid out, and the !! below
        // would then throw.
        stars.measure(0, 0)
        stars.layout(0, 0, 1000, 200)
        // Position 3 is zero-based, so this clicks the fourth of the five stars.
        stars.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(activity.getString(R.string.nice_txt), binding.subtitleView.text.toString())

        // "Too many bugs": a mail to the feedback address with the complaint as its text.
        binding.manyBugsButton.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The address travels in the data URI of the mailto scheme, not in an extra.
        assertEquals("mailto:feedback@mail.example", mail.dataString)
        assertEquals(activity.getString(R.string.many_bug_txt), mail.getStringExtra(Intent.EXTRA_TEXT))
        // Sending feedback must both close the dialog and record in the prefs that the user has
        // rated.
        assertFalse(dialog.isShowing)
        assertTrue(SpUtilsProvider.getSpUtils().getBoolean("is_score"))
    }
}
