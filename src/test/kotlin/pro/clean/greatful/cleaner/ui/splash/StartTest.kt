/*
 * Drives the launcher path under Robolectric. The launch intent must resolve to
 * BaseSplashActivity, whose agree box gates its start button. A press with the box ticked starts
 * SplashActivity, which goes on to MainActivity once its timers have run and then finishes. Each
 * test builds a fresh consent screen through launcher(), then reads what the shadows record: the
 * next started activity, the finishing state and the latest toast.
 */
package pro.clean.greatful.cleaner.ui.splash

import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.main.MainActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Advances the main looper's clock by whole seconds and runs every delayed message that falls
     * due in that span; the splash's timed steps only happen through this.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun launcher(): BaseSplashActivity {
        val app = RuntimeEnvironment.getApplication()
        // The `!!` fails the test at once if the manifest declares no launcher activity; the
        // assertion below checks which activity it is.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(BaseSplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(BaseSplashActivity::class.java, intent).setup().get()
    }

    @Test
    fun aNewUserAgreesAndGoesThroughTheSplashToTheMainScreen() {
        val consent = launcher()
        // The cast ties the test to the generated binding class, in which textView is the agree
        // box and titleText the start button, as both tests use them.
        val binding = consent.mDatabind as app.binding2.BaseSplashBinding
        (binding.textView as CheckBox).performClick()
        binding.titleText.performClick()
        val splashIntent = shadowOf(consent).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splashIntent.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup().get()
        idle(5)
        // No ad comes (the ad networks are stand-ins), so the splash goes on to the main screen.
        val main = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // One more second of queued work runs after MainActivity is started, and only then is
        // isFinishing read.
        idle(1)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun startWithoutTheAgreeBoxStaysWithTheMessage() {
        val consent = launcher()
        val binding = consent.mDatabind as app.binding2.BaseSplashBinding
        binding.titleText.performClick()
        // With the box unticked nothing is started: nextStartedActivity takes from the shadow's
        // queue and gives null when that queue is empty.
        assertNull(shadowOf(consent).nextStartedActivity)
        assertFalse(consent.isFinishing)
        assertEquals(consent.getString(R.string.please_confirm_txt), ShadowToast.getTextOfLatestToast())
    }
}
