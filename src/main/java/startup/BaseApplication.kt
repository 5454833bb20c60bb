/*
 * Registers the application object in instance as soon as its base context is attached, before
 * onCreate runs. From onCreate it starts AppStartupTask on the IO dispatcher, which keeps the
 * third-party setup off the main thread.
 */
package startup

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseApplication : Application() {

    companion object {
        @JvmField
        var instance: BaseApplication? = null
    }

    @JvmField
    val initialized = AtomicBoolean(false)

    @JvmField
    val pending = ArrayList<Any>()

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        CoroutineScope(Dispatchers.IO).launch {
            AppStartupTask(this@BaseApplication).start()
        }
    }
}
