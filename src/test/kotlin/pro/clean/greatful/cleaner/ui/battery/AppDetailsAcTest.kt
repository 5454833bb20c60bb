/*
 * Drives AppDetailsAc against Robolectric's shadowed AppOpsManager, PackageManager and
 * UsageStatsManager. Each test sets the usage-access mode and installs labelled packages with
 * daily usage buckets counted from local midnight. It then builds the activity, waits for the
 * background load to reach the RecyclerView, and reads each row's first two texts. On opening, the
 * list shows launch counts from ACTIVITY_RESUMED events since midnight. The second tab shows
 * foreground time summed over the chosen range, largest first. Without usage access, a dialog
 * replaces the list and sends the user to the system setting.
 */
package pro.clean.greatful.cleaner.ui.battery

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AppDetailsBinding
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.util.Calendar

/** The app usage screen: the apps used in the chosen range with their foreground time. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class AppDetailsAcTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One hour in milliseconds; day is 24 of them, so bucket bounds fall on whole days from
     * midnight.
     */
    private val hour = 3_600_000L
    /**
     * Captured once per test instance, so every bucket and event shares the same end.
     */
    private val now = System.currentTimeMillis()
    /**
     * Local midnight today, the boundary between today's and earlier buckets and events.
     */
    private val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    private val day = 24 * hour

    @Test
    fun opensOnTodaysLaunchCounts() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        usedApps()
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        // Three Maps resumes and one Mail resume inside today give counts 3 and 1. Game's resume
        // an hour before midnight belongs to yesterday and must not appear. Neither must Music,
        // which has usage time but no event.
        for (secondsAgo in 1..3) usage.addEvent("com.example.maps", now - secondsAgo * 1000, UsageEvents.Event.ACTIVITY_RESUMED)
        usage.addEvent("com.example.mail", now - 4000, UsageEvents.Event.ACTIVITY_RESUMED)
        usage.addEvent("com.example.game", today - hour, UsageEvents.Event.ACTIVITY_RESUMED)

        assertEquals(listOf("Maps", "Opened 3 times", "Mail", "Opened 1 times"), rows(open()))
        // The leaving interstitial is loaded for the screen's unit as the ad config names it.
        assertTrue(ShadowLog.getLogs().any { it.msg == "loadInterstitial-----Intersti  local-int-app-details-info" })
    }

    @Test
    fun listsTodaysAppsByForegroundTime() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        usedApps()
        val binding = open()

        (binding.closeView as TabLayout).getTabAt(1)!!.select()
        // Switching tabs reloads off the main thread, so wait before reading rows.
        idle()

        // Sorted by foreground time: 3 h, 1 h, and hour / 6 = 600000 ms, shown as 10.0 min.
        assertEquals(listOf("Maps", "3.0 hour", "Music", "1.0 hour", "Mail", "10.0 min"), rows(binding))
    }

    @Test
    fun aWiderRangeAddsEarlierDaysAndSumsThem() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        usedApps()
        val binding = open()
        (binding.closeView as TabLayout).getTabAt(1)!!.select()
        idle()

        choose(binding, "Yesterday")
        // Maps: 3 h today and 1 h yesterday; Game only yesterday; Chess three days ago is left out.
        assertEquals(listOf("Maps", "4.0 hour", "Game", "2.0 hour", "Music", "1.0 hour", "Mail", "10.0 min"),
            rows(binding))
        // The range header follows the chosen option's text.
        assertTrue(binding.nameText.text.startsWith("Yesterday"))

        choose(binding, "Last 7 days")
        // Last 7 days reaches the bucket three days back, so Chess (30 min) appears just above
        // Mail (10 min). Only names are compared, by keeping every even index.
        assertEquals(listOf("Maps", "Game", "Music", "Chess", "Mail"), rows(binding).filterIndexed { i, _ -> i % 2 == 0 })

        choose(binding, "Today")
        // Back on Today, the older buckets drop out again and Game and Chess are gone.
        assertEquals(listOf("Maps", "Music", "Mail"), rows(binding).filterIndexed { i, _ -> i % 2 == 0 })
    }

    @Test
    fun withoutUsageAccessAsksForIt() {
        usageAccess(AppOpsManager.MODE_IGNORED)
        usedApps()
        // The controller is kept so the activity whose started intents are read stays reachable.
        val controller = Robolectric.buildActivity(AppDetailsAc::class.java).setup()
        idle()

        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        // With access ignored, no rows are loaded at all.
        assertTrue(rows(controller.get().mDatabind as AppDetailsBinding).isEmpty())
        click(prompt.window!!.decorView, "OK")
        // The settings screen is started for a result, so it is read from the activity's
        // started-for-result record.
        val asked = shadowOf(controller.get()).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, asked.action)
    }

    private fun usageAccess(mode: Int) {
        val appOps = app.getSystemService(AppOpsManager::class.java)
        // Sets the OPSTR_GET_USAGE_STATS mode for this process's uid and this app's package.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)
    }

    /** Daily buckets as the system keeps them: today's runs from midnight to now. */
    private fun usedApps() {
        used("com.example.maps", "Maps", today, now, 3 * hour)
        used("com.example.mail", "Mail", today, now, hour / 6)
        used("com.example.music", "Music", today, now, hour)
        // Yesterday's buckets end one millisecond before midnight, so they never overlap today's.
        used("com.example.maps", "Maps", today - day, today - 1, hour)
        used("com.example.game", "Game", today - day, today - 1, 2 * hour)
        // Chess's bucket spans the whole day three days ago: outside Today and Yesterday, inside
        // Last 7 days.
        used("com.example.chess", "Chess", today - 3 * day, today - 2 * day - 1, hour / 2)
    }

    private fun used(pkg: String, label: String, first: Long, last: Long, foreground: Long) {
        // nonLocalizedLabel is the name the rows are expected to show, such as Maps.
        val info = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
        val usage = app.getSystemService(UsageStatsManager::class.java)
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder()
            .setPackageName(pkg).setFirstTimeStamp(first).setLastTimeStamp(last)
            .setTotalTimeInForeground(foreground).build())
    }

    private fun open(): AppDetailsBinding {
        val controller = Robolectric.buildActivity(AppDetailsAc::class.java).setup()
        idle()
        // mDatabind is cast to the generated binding to reach the list, tabs and range header by
        // their field names.
        return controller.get().mDatabind as AppDetailsBinding
    }

    /** Opens the range dialog and picks the option whose text starts with label. */
    private fun choose(binding: AppDetailsBinding, label: String) {
        // panelView opens the range dialog, which shows only once the looper runs.
        binding.panelView.performClick()
        idle()
        click(ShadowDialog.getLatestDialog().window!!.decorView, label)
        idle()
    }

    /** Loading runs on a background dispatcher; wait for its list to reach the screen. */
    private fun idle() {
        // Twenty rounds of draining plus 20 ms sleeps give the background work about 400 ms of
        // real time to post its results.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Name and time of each row, top to bottom (the screen is tall enough for all of them). */
    private fun rows(binding: AppDetailsBinding): List<String> {
        // Only children already laid out are read; the h1600dp qualifier keeps every app's row on
        // screen.
        val list = binding.progressBar as RecyclerView
        return (0 until list.childCount).flatMap { i ->
            val row = list.getChildAt(i)
            // Each row's first text is the app name and its second the count or duration.
            listOf(texts(row)[0], texts(row)[1])
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(root: View, label: String) {
        // Depth-first, and the first match wins: a TextView whose text starts with label, so
        // Yesterday matches a longer option text. No match fails at the !!.
        fun find(view: View): View? = when {
            view is TextView && view.text.startsWith(label) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(root)!!.performClick()
    }
}
