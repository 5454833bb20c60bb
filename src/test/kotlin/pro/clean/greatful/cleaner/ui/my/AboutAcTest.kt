package pro.clean.greatful.cleaner.ui.my

import app.binding2.AboutBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pro.clean.greatful.cleaner.R

/** The About screen: the installed version, and back. */
@RunWith(RobolectricTestRunner::class)
class AboutAcTest {
    @Test
    fun showsTheVersionAndGoesBack() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.3.4"
        val activity = Robolectric.buildActivity(AboutAc::class.java).setup().get()
        val binding = activity.mDatabind as AboutBindingImpl

        assertEquals(app.getString(R.string.version_txt, "2.3.4"), binding.versionTxt.text.toString())
        binding.backBtn.performClick()
        assertTrue(activity.isFinishing)
    }
}
