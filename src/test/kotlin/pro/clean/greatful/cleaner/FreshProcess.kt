package pro.clean.greatful.cleaner

import app.clean.helpers.FileUtils
import app.prefs.SpUtils
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.util.ReflectionHelpers
import pro.clean.greatful.cleaner.app.MyApp
import javax.inject.Named

/**
 * Each test's application starts as in a new process: the app-wide caches that a phone loses with
 * its process (the preferences object, the device id in memory, the flag of a screen that the app
 * opened itself, androidx.startup's record of the initializers it ran, the process lifecycle's
 * state) are dropped before it is created, since Robolectric runs the tests in one JVM.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        SpUtils.instances.clear()
        FileUtils.udid = ""
        MyApp.initialized2 = false
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        val owner = ProcessLifecycleOwner.get()
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true,
            "registry" to LifecycleRegistry(owner)).forEach { (name, value) -> ReflectionHelpers.setField(owner, name, value) }
    }
}

/**
 * The process starts as on a phone: the providers that the manifest declares (Firebase's, and
 * androidx.startup's, which attaches the process lifecycle) are created before the Application's
 * onCreate. Robolectric does so only when asked.
 */
class AppProcess : AndroidSandbox.TestEnvironmentSpec(Environment::class.java) {
    class Environment(
        @Named("runtimeSdk") runtimeSdk: Sdk, @Named("compileSdk") compileSdk: Sdk,
        shadowProviders: Array<ShadowProvider>, plugins: Array<TestEnvironmentLifecyclePlugin>,
    ) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, plugins) {
        init {
            setInstallContentProviders(true)
        }
    }
}
