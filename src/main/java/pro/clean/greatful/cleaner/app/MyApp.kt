/*
 * Application class that starts process-wide services when the app process is created and tracks
 * whether the app is in the foreground. onCreate registers this instance with
 * ProcessLifecycleOwner, whose ON_START and ON_STOP events flip inForeground. It then resolves a
 * device identifier, passes it to VelvaTro.autoInstance, and finally registers
 * AppLifecycleCallbacks for activity events. The identifier is looked up in this order: the
 * in-memory FileUtils.udid, the KEY_UDID preference, then one built from ANDROID_ID, with a
 * fallback when that id is unusable.
 */
package pro.clean.greatful.cleaner.app

import ai.velvatro.sdk.VelvaTro
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import startup.BaseApplication
import com.google.firebase.auth.FirebaseAuth
import app.ui2.AppLifecycleCallbacks
import app.ui2.UserIdCallback
import app.clean.helpers.FileUtils
import ads.manager.Logger2
import app.prefs.SpUtilsProvider

class MyApp : BaseApplication(), LifecycleObserver {
    /**
     * Starts true and is changed only by the process lifecycle handlers below;
     * ProcessLifecycleOwner reports ON_STOP for the app as a whole, not for a single screen.
     */
    var inForeground = true
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        Logger2.log(this,"LifecycleObserver------stop")
        inForeground = false
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        Logger2.log(this, "LifecycleObserver------start")
        inForeground = true
    }
    override fun onCreate() {
        super.onCreate()

        com.bumptech.glide.d.b = this
        FirebaseAuth.getInstance()
        // From here on onAppForeground and onAppBackground receive the process-level ON_START and
        // ON_STOP events.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

         Log.i("App", "init velvatro")
        VelvaTro.enableLogger()

        // 设备标识：先取缓存，再取本地保存的值，否则根据 ANDROID_ID 生成
        var udid = FileUtils.udid
        // Double-checked lookup: the unlocked check skips the lock on the common path, and the
        // re-check inside the lock picks up a value another thread may have set in the meantime.
        if (udid == "") {
            synchronized(FileUtils::class.java) {
                if (FileUtils.udid != "") {
                    udid = FileUtils.udid
                } else {
                    // getString returns the empty default when the key is missing, so an empty
                    // result means nothing was saved.
                    val savedUdid = SpUtilsProvider.getSpUtils().prefs.getString("KEY_UDID", "")!!
                    if (savedUdid != "") {
                        // Copying the saved value into FileUtils.udid lets later lookups take the
                        // unlocked path.
                        FileUtils.udid = savedUdid
                        udid = FileUtils.udid
                    } else {
                        var generated: String? = null
                        try {
                            val rawId = Settings.Secure.getString(BaseApplication.instance!!.contentResolver, "android_id")
                            // A null ANDROID_ID and one specific fixed value are both turned into
                            // an empty string, so neither is used to build the identifier.
                            val androidId = if ("9774d56d682e549c" == rawId || rawId == null) "" else rawId
                            if (!TextUtils.isEmpty(androidId)) {
                                // The first argument is "2" when a usable ANDROID_ID exists and
                                // "9" in the fallback below, so the two cases are built
                                // differently.
                                generated = FileUtils.createUdid("2", androidId)
                            }
                        } catch (e: Exception) {
                            // 获取失败时使用默认前缀生成
                        }
                        // generated stays null when the id was empty or null, or when reading it
                        // threw, and createUdid("9", "") is used instead.
                        udid = generated ?: FileUtils.createUdid("9", "")
                    }
                }
            }
        }

        // Runs only after udid is settled, because the identifier is one of its arguments.
        VelvaTro.autoInstance(
            this,
            "YOUR_VELVATRO_WORKSPACE_ID",
            "YOUR_VELVATRO_APP_KEY",
            "YOUR_VELVATRO_APP_SECRET",
            udid,
            UserIdCallback()
        );

        Log.i("App", "init velvatro finish")
        VelvaTro.setDelayedSessionInitialization(true);

        registerActivityLifecycleCallbacks(AppLifecycleCallbacks(this))


            }





    companion object{
        var initialized2 = false
    }
}
