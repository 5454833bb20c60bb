package pro.clean.greatful.cleaner

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/**
 * The start command (start.sh), not a test: runs the app as a phone does. The Application from
 * the manifest, then the launcher activity (or the intent given in -Dstart.intent, written as
 * `am start` takes it), the main looper advanced step by step, each activity the app starts
 * opened in turn over the ones before (which pause and stop), and a finished one leaves the one
 * below it on screen; -Dstart.tap names texts or view classes (separated by "|") to tap, in order,
 * each once the screen showing it has settled, or --home: the screen left by the home button and
 * come back to after a second and a half. Prints the activity on screen with its visible texts and
 * saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The phone's storage is this machine's disk: its size and free space, in 4 KiB blocks.
        ShadowEnvironment.addExternalDir("emulated") // the volume whose all-files access the app checks
        val storage = Environment.getExternalStorageDirectory().apply { mkdirs() }
        ShadowStatFs.registerStats(storage, (storage.totalSpace / 4096).toInt(), (storage.freeSpace / 4096).toInt(),
            (storage.usableSpace / 4096).toInt())
        // The phone's battery: the sticky broadcast that the system always holds (full, on AC).
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 100)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL)
            .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
            .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 250).putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
            .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"))
        // and its fuel gauge: 150 mA flowing in (in µA), 4000 mAh held (in µAh)
        shadowOf(app.getSystemService(BatteryManager::class.java)).apply {
            setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 150_000)
            setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 4_000_000)
        }
        val arg = System.getProperty("start.intent", "").trim()
        val first = if (arg.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)
        else parse(arg.split(Regex("\\s+")))
        if (first == null) {
            println("start: the manifest names no launcher activity")
            return
        }
        val screens = ArrayList<ActivityController<out Activity>>() // the task, its top last
        open(first, screens) ?: return
        val taps = ArrayDeque(System.getProperty("start.tap", "").split("|").filter { it.isNotBlank() })
        var quiet = 0
        for (step in 0 until 120) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(50)
            val next = shadowOf(app).nextStartedActivity
            val top = screens.last()
            val current = top.get()
            if (next != null && next.component?.packageName == app.packageName) {
                println("start: ${current.javaClass.name} starts ${next.component?.className}")
                open(next, screens) ?: return
                quiet = 0
            } else if (current.isFinishing && screens.size > 1) {
                top.pause()
                screens.remove(top)
                println("start: ${current.javaClass.name} finishes, back to ${screens.last().get().javaClass.name}")
                screens.last().restart().resume()
                top.stop().destroy()
                quiet = 0
            } else if (taps.firstOrNull() == "--home" && ++quiet >= 2) {
                taps.removeFirst()
                println("start: home, and back to ${current.javaClass.name} after 1.5 s")
                top.pause().stop()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
                top.restart().resume()
                quiet = 0
            } else if (taps.isNotEmpty() && ++quiet >= 2) {
                val view = find(current.window.decorView, taps.first()) ?: continue
                println("start: tap \"${taps.removeFirst()}\" on ${current.javaClass.name}")
                view.performClick()
                quiet = 0
            } else if (++quiet >= 20) {
                break
            }
        }
        show(screens.last().get())
    }

    private fun open(intent: Intent, screens: MutableList<ActivityController<out Activity>>): Activity? {
        val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
        val name = info?.activityInfo?.name ?: intent.component?.className
        if (name == null) {
            println("start: no activity answers $intent")
            return null
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<out Activity>
        val below = screens.lastOrNull()?.pause()
        val screen = Robolectric.buildActivity(cls, intent.setComponent(ComponentName(RuntimeEnvironment.getApplication(), name)))
        shadowOf(screen.get()).setIsTaskRoot(screens.all { it.get().isFinishing }) // none left below it
        screens.add(screen.setup())
        below?.stop()
        if (below?.get()?.isFinishing == true) screens.remove(below.destroy())
        return screen.get()
    }

    private fun show(activity: Activity) {
        println("start: on screen ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        val root = activity.window.decorView
        texts(root).forEach { println("  text: $it") }
        val width = root.width.takeIf { it > 0 } ?: 320
        val height = root.height.takeIf { it > 0 } ?: 470
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.png", "target/start.png"))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screenshot ${file.absolutePath}")
    }

    /** The view of that class (CheckBox...), or the clickable view that shows [text]. */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        generateSequence<Class<*>>(view.javaClass) { it.superclass }.any { it.simpleName == text } -> view
        view is TextView && view.text?.toString() == text -> generateSequence(view as View) { it.parent as? View }
            .firstOrNull { it.isClickable } ?: view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** `-n pkg/.Cls -a ACTION -d URI --es k v --ei k 1 --el k 1 --ez k true --ef k 1.0`, as am start takes them. */
    private fun parse(args: List<String>): Intent {
        val intent = Intent()
        var i = 0
        while (i < args.size) {
            when (args[i]) {
                "-n" -> intent.component = ComponentName.unflattenFromString(args[++i])
                "-a" -> intent.action = args[++i]
                "-d" -> intent.data = Uri.parse(args[++i])
                "--es" -> intent.putExtra(args[++i], args[++i])
                "--ei" -> intent.putExtra(args[++i], args[++i].toInt())
                "--el" -> intent.putExtra(args[++i], args[++i].toLong())
                "--ez" -> intent.putExtra(args[++i], args[++i].toBoolean())
                "--ef" -> intent.putExtra(args[++i], args[++i].toFloat())
                else -> error("start: unknown argument ${args[i]}")
            }
            i++
        }
        return intent
    }
}
