package com.bumptech.glide

import analytics.firebase.FirebaseAnalyticsHolder
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import androidx.core.util.Pair
import app.compat.CompatInstance
import app.components.Component
import app.components.ComponentNode
import app.components.DependencyCycleException
import app.components.DependencyKey
import app.executor.ExecutorShutdownTask
import app.executor.NamedThreadFactory
import app.prefs.SpUtils
import app.prefs.SpUtilsProvider
import app.provider.NonSerializableWrapper
import app.provider.Provider
import app.provider.SerializableWrapper
import com.google.android.gms.ads.AdError
import com.google.android.material.datepicker.m0_2
import com.singular.sdk.Singular
import java.io.File
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject

object d {
    const val a_4: Int = 0
    var b: Application? = null

    fun p(tag: String): String {
        // Below API 26, Log rejects tags over 23 characters. With the 9-character prefix, names
        // longer than 14 characters are cut.
        if (Build.VERSION.SDK_INT < 26) {
            var tag: String? = tag
            tag = "TRuntime.$tag"
            if (tag!!.length > 23) {
                tag = tag.substring(0, 23)
            }
            return tag
        } else {
            return "TRuntime.$tag"
        }
    }

    fun h(tag: String, format: String, args: Any?) {
        var tag: String = tag
        tag = p(tag)
        // Formatting happens only when the tag is loggable at DEBUG, so disabled logging costs no
        // string work.
        if (android.util.Log.isLoggable(tag, android.util.Log.DEBUG)) {
            android.util.Log.d(tag, String.format(format, args))
        }
    }

    @JvmStatic
    fun j(tag: String, message: String, exception: Exception) {
        var tag: String = tag
        tag = p(tag)
        if (android.util.Log.isLoggable(tag, android.util.Log.ERROR)) {
            android.util.Log.e(tag, message, exception)
        }
    }

    /**
     * Checks the component graph. It throws IllegalArgumentException when two components provide
     * the same non-set interface, and DependencyCycleException on a cycle. Nothing is returned,
     * and the nodes' dependents sets are emptied as the sort runs.
     */
    fun i(components: ArrayList<Component<*>?>) {
        val graph: MutableMap<DependencyKey, MutableSet<ComponentNode>> =
            HashMap<DependencyKey, MutableSet<ComponentNode>>(components.size)

        // Build one vertex per component and register it under every interface it provides.
        for (component in components) {
            val node = ComponentNode(component)
            for (anInterface in component!!.providedInterfaces) {
                // Type 0 means a single provider. Any other type is grouped as a set under the
                // same interface.
                val isSet = !(component.type == 0)
                val key = DependencyKey(anInterface, isSet)
                if (!graph.containsKey(key)) {
                    graph.put(key, HashSet<ComponentNode>())
                }
                val vertices: MutableSet<ComponentNode> = graph.get(key)!!
                if (!vertices.isEmpty() && !isSet) {
                    throw IllegalArgumentException(
                        String.format(
                            "Multiple components provide %s.", anInterface
                        )
                    )
                }

                vertices.add(node)
            }
        }

        // Go through vertices, generate deps for each based on components.

        for (components in graph.values) {
            for (component in components) {
                for (dependency in component.component.dependencies) {
                    // Only injection type 0 makes an edge. A dependency that nobody provides is
                    // skipped here, not reported.
                    if (dependency.injection == 0) {
                        val key = DependencyKey(dependency.anInterface, dependency.type == 2)
                        val dependencyVertexToals = graph.get(key) ?: continue
                        for (edge in dependencyVertexToals) {
                            component.dependencies.add(edge)
                            edge.dependents.add(component)
                        }
                    }
                }
            }
        }

        // Cycle detection with Kahn's algorithm.
        val initializableComponents: MutableSet<ComponentNode> =
            HashSet<ComponentNode>()
        for (components in graph.values) {
            initializableComponents.addAll(components)
        }

        // Topologically sort the graph
        val roots: MutableSet<ComponentNode> =
            HashSet<ComponentNode>()
        var visitedNodeCount = 0

        // Identify roots (components nothing depends on) and add them to the roots set.
        for (vertex in initializableComponents) {
            // Roots are nodes that nothing depends on. Edges run from a dependent to its
            // dependency.
            if (vertex.dependents.isEmpty()) {
                roots.add(vertex)
            }
        }

        // Repeatedly remove roots and release the vertices they depend on
        while (!roots.isEmpty()) {
            val current = roots.iterator().next()
            roots.remove(current)
            visitedNodeCount++

            for (neighbor in current.dependencies) {
                neighbor.dependents.remove(current)
                if (neighbor.dependents.isEmpty()) {
                    roots.add(neighbor)
                }
            }
        }

        // Example: if A needs B and B needs A, neither is ever a root. The count stays 0 against
        // 2, and both are reported because each still has dependents and dependencies.
        if (visitedNodeCount != components.size) {
            val componentsInCycle: ArrayList<Component<*>> = ArrayList<Component<*>>()
            for (node in initializableComponents) {
                if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                    componentsInCycle.add(node.component)
                }
            }
            throw DependencyCycleException(componentsInCycle)
        }
    }

    fun l(): CompatInstance {
        val f1 = CompatInstance.getInstance()
        return f1
    }

    @JvmStatic
    fun r(uri: Uri?): Boolean {
        // True only for content URIs with the "media" authority. Null gives false.
        return (uri != null
                && "content" == uri.getScheme() && "media" == uri.getAuthority())
    }

    fun s(value: Provider?): Provider {
        val wrapped: Provider
        // Values that are already wrapped are returned as they are, so nothing is wrapped twice.
        // Null falls through to a NonSerializableWrapper with a null delegate.
        if ((value is NonSerializableWrapper) || (value is SerializableWrapper)) {
            wrapped = (value as Provider)
        } else if (value is Serializable) {
            wrapped = SerializableWrapper(value)
        } else {
            val wrapper = NonSerializableWrapper()
            wrapper.delegate = value
            wrapped = wrapper
        }
        return wrapped
    }

    fun x(
        adUnitId: String?,
        placementId: String?
    ): AdError? {
        // Null and empty both count as missing. The ad unit is checked first, so only its error is
        // returned when both are absent.
        if (TextUtils.isEmpty(adUnitId)) {
            val error = f.d(
                101,
                "Missing or invalid ad Unit ID configured for this ad source instance in the AdMob or Ad Manager UI."
            )
            Log.e("d", error.toString())
            return error
        }

        if (TextUtils.isEmpty(placementId)) {
            val error = f.d(
                101,
                "Missing or invalid Placement ID configured for this ad source instance in the AdMob or Ad Manager UI."
            )
            Log.e("d", error.toString())
            return error
        }
        return null
    }

    fun y(
        adUnitId: String?, placementId: String?, biddingToken: String?
    ): AdError? {
        // An id error takes precedence over a missing bidding token.
        val unitError = x(adUnitId, placementId)
        if (unitError != null) {
            return unitError
        }

        if (TextUtils.isEmpty(biddingToken)) {
            val error: AdError = f.d(
                103,
                "Missing or invalid Mintegral bidding signal in this ad request."
            )
            Log.w("d", error.toString())
            return error
        }

        return null
    }

    fun g(error: Int, message: String): AdError {
        return AdError(error, message, "com.google.ads.mediation.inmobi")
    }

    fun f(context: Context, dp: Float): Int {
        // Adds 0.5 to the dp value before scaling, then truncates. For example, 10 dp at density
        // 2.75 is 10.5 × 2.75 = 28.875, giving 28. Without resources it returns 0.
        val res: Resources = context.resources ?: return 0

        val px: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp + 0.5f,
            res.displayMetrics
        )

        return px.toInt()
    }

    fun b(path: String, fileName: String): File {
        val fl = File(path)
        // A plain file at the directory path is deleted so the directory can be made there. The
        // returned file itself is not created.
        if (fl.isFile) {
            fl.delete()
        }
        if (!fl.exists()) {
            fl.mkdirs()
        }
        val file = File(fl, fileName)
        return file
    }

    fun a(path: String, fileName: String): File {
        val fl = File(path)
        if (fl.isFile) {
            fl.delete()
        }
        if (!fl.exists()) {
            fl.mkdirs()
        }
        // Works like b but appends ".temp", so "clip.mp4" becomes "clip.mp4.temp".
        val file = File(fl, "$fileName.temp")
        return file
    }

    fun c(executorName: String): ExecutorService {
        val threadCount = AtomicLong(1)
        val factory = NamedThreadFactory(executorName, threadCount)

        // One thread and an unbounded queue mean tasks run one at a time in submission order.
        // DiscardPolicy only drops tasks submitted after shutdown.
        val executor = ThreadPoolExecutor(
            1 /* core thread count */,
            1 /* max thread count */,
            0 /* keep alive time */,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(),
            factory, ThreadPoolExecutor.DiscardPolicy()
        )

        // The wrapper keeps callers from casting back and changing the pool size.
        val toReturn = Executors.unconfigurableExecutorService(executor)

        // Each call registers another shutdown hook, so creating many executors adds many hooks.
        Runtime.getRuntime().addShutdownHook(
            Thread(
                ExecutorShutdownTask(
                    executorName, toReturn, TimeUnit.SECONDS
                ), "Crashlytics Shutdown Hook for $executorName"
            )
        )

        return toReturn
    }

    fun k(event: String) {
        // The flag is keyed by the event name itself. "first_" plus the name is sent only while
        // the stored flag is unset, and the plain event is sent every time.
        if (!SpUtilsProvider.getSpUtils().getBoolean(event)) {
            t("first_$event")
            SpUtils.putBoolean2(SpUtilsProvider.getSpUtils(), event, true)
        }
        t(event)
    }

    fun m(
        startDateMillis: Long?, endDateMillis: Long?
    ): Pair<String?, String?> {
        val rangeDate: Pair<String?, String?>
        // Two nulls give two nulls. With one null, only the other end is formatted, and it shows a
        // year only if it is not the current year.
        if (startDateMillis == null && endDateMillis == null) {
            rangeDate = androidx.core.util.Pair.create(null, null)
        } else if (startDateMillis == null) {
            rangeDate = androidx.core.util.Pair.create(null, n(endDateMillis!!))
        } else if (endDateMillis == null) {
            rangeDate = androidx.core.util.Pair.create(n(startDateMillis), null)
        } else {
            val today = m0_2.f()

            val startCal = m0_2.g(null)
            startCal.timeInMillis = startDateMillis

            val endCal = m0_2.g(null)
            endCal.timeInMillis = endDateMillis

            // If both ends fall in the current year, neither shows a year. If both fall in another
            // shared year, only the end shows it. If the years differ, both show it.
            if (startCal[Calendar.YEAR] == endCal[Calendar.YEAR]) {
                // same year
                if (startCal[Calendar.YEAR] == today[Calendar.YEAR]) {
                    // same year as today
                    rangeDate = androidx.core.util.Pair.create(
                        o(startDateMillis, Locale.getDefault()),
                        o(endDateMillis, Locale.getDefault())
                    )
                } else {
                    // not this year
                    rangeDate = androidx.core.util.Pair.create(
                        o(startDateMillis, Locale.getDefault()),
                        q(
                            endDateMillis,
                            Locale.getDefault()
                        )
                    )
                }
            } else {
                // different year
                rangeDate = androidx.core.util.Pair.create(
                    q(
                        startDateMillis,
                        Locale.getDefault()
                    ),
                    q(endDateMillis, Locale.getDefault())
                )
            }
        }
        return rangeDate
    }

    /**
     * Return a string containing the month and day, plus the year if it is not the current year
     *
     * @param timeInMillis - a time in the Unix epoch timebase
     * @return string format of date
     */
    fun n(timeInMillis: Long): String {
        val today = m0_2.f()
        val date = m0_2.g(null)
        date.timeInMillis = timeInMillis

        if (today[Calendar.YEAR] == date[Calendar.YEAR]) {
            // same year
            return o(timeInMillis, Locale.getDefault())
        }

        return q(timeInMillis, Locale.getDefault())
    }

    /**
     * @param timeInMillis a time in the Unix epoch timebase
     * @param locale       the locale used when generating the date string
     * @return string format of the month and day of a date in a provided locale
     */
    fun o(timeInMillis: Long, locale: Locale?): String {
        val withYearFormat = m0_2.b("MMMd", locale)
        return withYearFormat.format(Date(timeInMillis))
    }

    /**
     * @param timeInMillis a time in the Unix epoch timebase
     * @param locale       the locale used when generating the date string
     * @return string format of the month and day of a date in a provided locale and the year
     */
    fun q(timeInMillis: Long, locale: Locale?): String {
        val withYearFormat = m0_2.b("yMMMd", locale)
        return withYearFormat.format(Date(timeInMillis))
    }

    @JvmStatic
    fun t(event: String) {
        val firebaseAnalytics = FirebaseAnalyticsHolder.getAnalytics()
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(event, Bundle())
        }
        // Singular.event is called inside the log message, so removing this line also drops the
        // Singular event. Singular is reached even when Firebase is absent.
        Log.i("", "firebaseAnalytics---" + event + " " + Singular.event(event))
    }


    fun u(event: String, bundle: Bundle, att: JSONObject) {
        val firebaseAnalytics = FirebaseAnalyticsHolder.getAnalytics()
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(event, bundle)

        }
        // Firebase gets the bundle and Singular gets the JSON, so the two can carry different
        // data.
        Singular.eventJSON(event, att)
        Log.i("", "firebaseAnalytics---report:$event")


    }

    fun v(event: String, key: String, value: String) {
        val firebaseAnalytics = FirebaseAnalyticsHolder.getAnalytics()
        if (firebaseAnalytics != null) {
            val params = Bundle()
            params.putString(key, value)
            firebaseAnalytics.logEvent(event, params)
        }
        val json = JSONObject()
        json.put(key, value)
        Singular.eventJSON(event, json)
        Log.i("", "firebaseAnalytics---$event")
    }

    fun w(event: String, map: Map<String, Any>) {
        val firebaseAnalytics = FirebaseAnalyticsHolder.getAnalytics()
        val json = JSONObject()
        val bundle = Bundle()
        // Every value goes into the bundle as its toString() text, so numbers reach Firebase as
        // strings.
        for (entry in map.entries) {
            val key = entry.key
            val value = entry.value
            bundle.putString(key, value.toString())
            json.put(key, value)
        }
        if (firebaseAnalytics != null) {

            firebaseAnalytics.logEvent(event, bundle)
        }
        Singular.eventJSON(event, json)
        Log.i("", "firebaseAnalytics---map :$event  $json    $bundle")

    }

    fun d(message: String, expgresion: Boolean) {
        // Throws IllegalArgumentException with the given message when the condition is false.
        if (!expgresion) {
            throw IllegalArgumentException(message)
        }
    }

    fun e(expression: Any?) {
        if (expression == null) {
            throw NullPointerException("Argument must not be null")
        }
    }


}
