/*
 * Inflates layouts through data binding with an AppTheme-wrapped inflater and checks the images
 * they carry straight after inflation, with no activity running. One test asserts that each listed
 * ImageView, reached through a binding field or by id, has a drawable. The other test sets each
 * mark checked and then unchecked through CheckBoxUtils. It requires a different current drawable
 * in each state. Only what the layout XML and the bindings give on inflation is seen.
 */
package pro.clean.greatful.cleaner.ui

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding2.BatteryDetailBinding
import app.binding2.ConfirmDialogBindingImpl
import app.binding2.FileItemBinding
import app.binding2.MainDrawerBinding
import app.binding2.PhotoAcBindingImpl
import app.binding2.PhotoItemBinding
import app.binding2.ScanProgressCardBinding
import app.binding2.ScanResultBinding
import app.binding2.StatsItemBinding
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pro.clean.greatful.cleaner.R
import util.CheckBoxUtils

/** Closes, pictures and marks into which no code puts an image show the one their layout gives. */
@RunWith(RobolectricTestRunner::class)
class ScreenImagesTest {
    /**
     * Wrapping the application in AppTheme lets theme attributes referenced by the layouts resolve
     * during inflation.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /**
     * Inflates without a parent and without attaching; the caller picks the binding type, so a
     * wrong type fails at the cast.
     */
    private fun <T : ViewDataBinding> bind(layout: Int): T = DataBindingUtil.inflate(inflater, layout, null, false)

    private fun View.image(id: Int): ImageView = findViewById<ImageView>(id)!!

    @Test
    fun closesAndPicturesDrawAnImage() {
        val main = bind<MainDrawerBinding>(R.layout.activity_main)
        val done = bind<PhotoAcBindingImpl>(R.layout.compress_complete)
        // Keys serve only as assertion messages, so a failure names the view without an image.
        // activity_main and compress_complete are inflated once here and read for two entries
        // each.
        val views = mapOf(
            "photo overlay close" to bind<PhotoItemBinding>(R.layout.loading_anim).iconView,
            "file details close" to bind<FileItemBinding>(R.layout.dialog_file_details).actionImage,
            "notify hint close" to bind<ConfirmDialogBindingImpl>(R.layout.dialog_notify_hint).mboundView2,
            "compress done close" to done.logoImg,
            "compress done" to done.root.image(R.id.img1),
            "compress strength close" to bind<StatsItemBinding>(R.layout.compress_strength).icon,
            "scan progress" to bind<ScanProgressCardBinding>(R.layout.scanner_load).actionImage,
            "scan card" to bind<ViewDataBinding>(R.layout.scanner_).root.image(R.id.search_img),
            "reward" to bind<ViewDataBinding>(R.layout.dialog_watch).root.image(R.id.img),
            "calendar" to bind<ViewDataBinding>(R.layout.activity_app_details).root.image(R.id.calendar_img),
            "big file details" to bind<ViewDataBinding>(R.layout.big_file_item).root.image(R.id.question_img),
            "device details" to bind<ViewDataBinding>(R.layout.wifi_device_item).root.image(R.id.question_img),
            "notification prompt close" to main.menuIcon,
            "notification prompt" to main.leftDrawer,
            "native ad close" to inflater.inflate(R.layout.layout_ad_topon_min_native, null).image(R.id.native_ad_close),
        )
        // A null drawable means neither the layout nor inflation supplied an image for that view.
        for ((name, view) in views) assertTrue(name, view.drawable != null)
    }

    /** The virus result, battery health and main screen's tab marks, which their bindings only select. */
    @Test
    fun selectedAndPlainMarksDrawDifferently() {
        val main = bind<MainDrawerBinding>(R.layout.activity_main)
        // Each mark is driven both ways with CheckBoxUtils.setChecked; drawable.current is the
        // drawable shown for the current state.
        val marks = listOf(bind<ScanResultBinding>(R.layout.include_virus_complete).iconView,
            bind<BatteryDetailBinding>(R.layout.activity_battery).chargingIcon,
            main.pageTitle, main.photoList, main.rightDrawer, main.scanAnim)
        for (mark in marks) {
            CheckBoxUtils.setChecked(mark, true)
            val selected = mark.drawable.current
            CheckBoxUtils.setChecked(mark, false)
            // assertNotSame compares identity, so the checked and unchecked states must show
            // different drawable objects, and a single plain image fails.
            assertNotSame(selected, mark.drawable.current)
        }
    }
}
