package pro.clean.greatful.cleaner.app

import app.prefs.SpUtilsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import startup.BaseApplication

@RunWith(RobolectricTestRunner::class)
class MyAppTest {

    @Test
    fun theManifestsApplicationIsCreatedWithItsDeviceId() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue("application was ${app.javaClass}", app is MyApp)
        assertEquals(app, BaseApplication.instance)
        // A device id derived from ANDROID_ID (prefix 2) or random (prefix 9), kept in KEY_UDID.
        val udid = SpUtilsProvider.getSpUtils().prefs.getString("KEY_UDID", "")!!
        assertTrue(udid, udid.matches(Regex("[29][0-9a-f]{32}")))
    }
}
