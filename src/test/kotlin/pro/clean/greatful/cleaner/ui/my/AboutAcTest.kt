/*
 * Tests the About screen through its data binding. The version line must be version_txt formatted
 * with "1.0", and the back button finishes the activity. The privacy button must start WebViewAc,
 * which is then built from that same intent to read the URL its WebView loaded.
 */
package pro.clean.greatful.cleaner.ui.my

import app.binding2.AboutBindingImpl
import app.binding2.WebViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.web.WebViewAc

/** The About screen: the installed version, the terms link, and back. */
@RunWith(RobolectricTestRunner::class)
class AboutAcTest {
    @Test
    fun showsTheVersionAndGoesBack() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(AboutAc::class.java).setup().get()
        val binding = activity.mDatabind as AboutBindingImpl

        // The manifest's versionName.
        assertEquals(app.getString(R.string.version_txt, "1.0"), binding.versionTxt.text.toString())
        // Back finishes the screen rather than starting another one.
        binding.backBtn.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theTermsOpenInTheAppsWebPage() {
        val activity = Robolectric.buildActivity(AboutAc::class.java).setup().get()
        (activity.mDatabind as AboutBindingImpl).privacyBtn.performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewAc::class.java.name, opened.component?.className)
        // Building from the captured intent hands WebViewAc the extras the About screen put in.
        val page = Robolectric.buildActivity(WebViewAc::class.java, opened).setup().get()
        val web = (page.mDatabind as WebViewBinding).webView
        // Robolectric's WebView records the last loadUrl call without fetching anything.
        assertEquals("https://legal.example/app-terms", shadowOf(web).lastLoadedUrl)
    }
}
