package pro.clean.greatful.cleaner

import app.clean.helpers.FileUtils
import app.prefs.SpUtils
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each test's application starts as in a new process: the app-wide caches that a phone loses with
 * its process (the preferences object, the device id in memory) are dropped before it is created,
 * since Robolectric runs the tests in one JVM.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        SpUtils.instances.clear()
        FileUtils.udid = ""
    }
}
