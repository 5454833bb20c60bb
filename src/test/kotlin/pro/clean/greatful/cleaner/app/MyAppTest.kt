package pro.clean.greatful.cleaner.app

import android.os.Looper
import android.provider.Settings
import app.prefs.SpUtilsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pro.clean.greatful.cleaner.ui.main.MainActivity
import pro.clean.greatful.cleaner.ui.splash.LoadAdActivity
import startup.BaseApplication
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyAppTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theManifestsApplicationIsCreatedWithItsDeviceId() {
        assertTrue("application was ${app.javaClass}", app is MyApp)
        assertEquals(app, BaseApplication.instance)
        // A device id derived from ANDROID_ID (prefix 2) or random (prefix 9), kept in KEY_UDID.
        val udid = SpUtilsProvider.getSpUtils().prefs.getString("KEY_UDID", "")!!
        assertTrue(udid, udid.matches(Regex("[29][0-9a-f]{32}")))
    }

    @Test
    fun comingBackToTheAppOpensTheLoadAdScreenThenTheScreenLeft() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        started()
        leaveAndComeBack(main)
        val load = started().single { it.component?.className == LoadAdActivity::class.java.name }

        main.pause()
        val loading = Robolectric.buildActivity(LoadAdActivity::class.java, load)
        shadowOf(loading.get()).setIsTaskRoot(false) // opened over the main screen, in its task
        loading.setup()
        main.stop()
        // No app-open ad comes, so the screen leaves at once, back to the main screen below it.
        idle(Duration.ofSeconds(1))
        assertTrue(loading.get().isFinishing)
        loading.pause()
        main.restart().resume()
        loading.stop().destroy()
        assertEquals(emptyList<String>(), started().map { it.component?.className })
    }

    @Test
    fun afterTheAllFilesScreenThatTheAppOpenedNoAdScreenComes() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        started()
        main.get().onPermissionRetry() // the storage prompt's OK
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started().single().action)
        leaveAndComeBack(main)
        assertEquals(emptyList<String>(), started().map { it.component?.className })
    }

    /** The screen stopped, as by the home button, and started again after a second and a half. */
    private fun leaveAndComeBack(screen: ActivityController<*>) {
        screen.pause().stop()
        idle(Duration.ofMillis(1500))
        screen.restart().resume()
    }

    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /** The activities started since the last call. */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList()
}
