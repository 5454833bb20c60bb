/*
 * Drives the photo tab end to end. Host holds PhotoFragment as the main screen does,
 * TestMediaStore supplies the photos, and idleUntil waits while the loading runs in the
 * background. The first test seeds seven photos, then checks the header counts, the month groups,
 * the intent that opens a group, the repeats list and the size bands. The second denies all-files
 * access and expects the permission dialog and no photos loaded.
 */
package app.photo

import android.app.AppOpsManager
import android.os.Bundle
import android.os.Process
import android.widget.FrameLayout
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding2.PhotoTabsBinding
import app.photo.TestMediaStore.Companion.add
import app.photo.TestMediaStore.Companion.day
import app.photo.TestMediaStore.Companion.idleUntil
import app.ui2.AppViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import pro.clean.greatful.cleaner.data.bean.SizeGroupedData
import pro.clean.greatful.cleaner.ui.img.PhotoDetailsAc
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Random

/** The photo tab in an activity of its own, as the main screen holds it. */
@RunWith(RobolectricTestRunner::class)
class PhotoTabTest {
    /**
     * The theme is set before super.onCreate so the fragment's views inflate with it, and
     * commitNow ensures the fragment exists once setup() returns.
     */
    class Host : AppCompatActivity() {
        lateinit var fragment: PhotoFragment

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            val frame = FrameLayout(this).apply { id = View.generateViewId() }
            setContentView(frame)
            fragment = PhotoFragment()
            supportFragmentManager.beginTransaction().add(frame.id, fragment).commitNow()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // One PhotoViewModel lives in the factory; each test starts from a fresh one.
        AppViewModelFactory.instance = AppViewModelFactory()
        // Registers a fresh store for each test before any rows are added.
        TestMediaStore.install()
    }

    /**
     * A fixed seed gives each file repeatable bytes, and different seeds give different contents.
     */
    private fun bytes(size: Int, seed: Long) = ByteArray(size).also { Random(seed).nextBytes(it) }

    @Test
    fun groupsAndCountsFollowThePhotos() {
        // In seconds, the unit date_added is stored in.
        val now = System.currentTimeMillis() / 1000
        val january1 = add("IMG_20240115.jpg", bytes(300_000, 1), day(2024, 1, 15))
        val january2 = add("IMG_20240120.jpg", bytes(1_500_000, 2), day(2024, 1, 20))
        add("IMG_20240305.jpg", bytes(3_500_000, 3), day(2024, 3, 5))
        // This photo and the screenshot added five days ago are the two recent ones. IMG_copy1 and
        // IMG_copy2 share a size of 123,456 bytes, though their seeded bytes differ, and they make
        // the repeat count of 2.
        add("IMG_recent.jpg", bytes(200_000, 4), now - 2 * 86400)
        add("Screenshot_20240301.png", bytes(100_000, 5), now - 5 * 86400)
        add("IMG_copy1.jpg", bytes(123_456, 6), day(2023, 11, 10))
        add("IMG_copy2.jpg", bytes(123_456, 7), day(2023, 11, 12))

        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = host.fragment
        val binding = fragment.mDatabind as PhotoTabsBinding
        val photos = { n: Int -> app.getString(R.string.pictures_txt, n) }
        val counts = listOf(binding.recentCountText, binding.screenshotCountText, binding.repeatCountText)
        // Waits until no header still shows zero photos and the time groups have arrived.
        idleUntil("the header counts") { counts.none { it.text.toString() == photos(0) } && fragment.adapter.data.isNotEmpty() }
        assertEquals(photos(2), binding.recentCountText.text.toString())
        assertEquals(photos(1), binding.screenshotCountText.text.toString())
        assertEquals(photos(2), binding.repeatCountText.text.toString())

        // Time tab: one group a month, in the order the months first appear.
        val months = fragment.adapter.data.associate { it.title to it.infos.size }
        // The two recent photos make up the rest of the seven, in whatever month the test runs.
        assertEquals(2, months["2024-01"])
        assertEquals(1, months["2024-03"])
        assertEquals(2, months["2023-11"])
        assertEquals(7, months.values.sum())
        assertEquals("2024-01", fragment.adapter.data[0].title)

        // A group opens its photos, under one header a day.
        idleUntil("the rows") { binding.picturesList.findViewHolderForAdapterPosition(0) != null }
        // Clicking the first group starts PhotoDetailsAc; nextStartedActivity hands back its
        // intent.
        binding.picturesList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = shadowOf(app).nextStartedActivity
        assertEquals(PhotoDetailsAc::class.java.name, details.component!!.className)
        val list = details.getParcelableArrayListExtra<DocumentInfo>("data_list")!!
        // Rows of dataType 1 are day headers, and rows of dataType 0 are the photos under them.
        assertEquals(listOf("01/15 2024", "01/20 2024"), list.filter { it.dataType == 1 }.map { it.title })
        assertEquals(setOf(january1.path, january2.path), list.filter { it.dataType == 0 }.map { it.path }.toSet())
        assertEquals("2024-01", details.getStringExtra("data_type"))

        // The duplicates open under one header a size.
        binding.sort.performClick()
        // The sort button opens the repeats list.
        val repeats = shadowOf(app).nextStartedActivity.getParcelableArrayListExtra<DocumentInfo>("data_list")!!
        // A header comes first, titled with the count, then the names of the duplicates.
        assertEquals(listOf("2 Repeat", "IMG_copy1.jpg", "IMG_copy2.jpg"), repeats.map { if (it.dataType == 1) it.title else it.name })

        // Scale tab: the size bands.
        binding.tabLayout.getTabAt(1)!!.select()
        // Size groups carry dataType 1, which tells them apart from the month groups still held
        // before the switch.
        idleUntil("the size groups") { fragment.adapter.data.firstOrNull()?.dataType == 1 }
        val bands = fragment.adapter.data.associate { it.title to it.infos.size }
        // By size, 3,500,000 is large and 1,500,000 is medium. The other five (300,000, 200,000,
        // 100,000 and 123,456 twice) are small.
        assertEquals(
            mapOf(
                app.getString(R.string.large_pictures) to 1,
                app.getString(R.string.medium_pictures) to 1,
                app.getString(R.string.small_pictures) to 5
            ),
            bands
        )
    }

    @Test
    fun withoutStorageAccessTheTabAsksForIt() {
        add("IMG_1.jpg", bytes(1000, 1), day(2024, 1, 15))
        // MODE_ERRORED denies all-files access to this app.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED
        )

        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue(host.fragment.permissionDialog!!.isShowing)
        // deleteEvent staying null shows that no photos were loaded.
        assertNull(host.fragment.mViewModel.deleteEvent.value)
    }
}
