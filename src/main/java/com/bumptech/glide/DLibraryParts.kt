package com.bumptech.glide

import android.text.TextUtils
import androidx.core.util.Pair
import app.compat.CompatInstance
import app.components.Component
import app.components.ComponentNode
import app.components.DependencyCycleException
import app.components.DependencyKey
import app.executor.ExecutorShutdownTask
import app.executor.NamedThreadFactory
import app.provider.NonSerializableWrapper
import app.provider.Provider
import app.provider.SerializableWrapper
import com.google.android.material.datepicker.m0_2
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

/**
 * Library members that R8 had merged into d; nothing in the app calls them. Kept apart
 * because they need classes that no package holds (obfuscated SDK internals, or parts of the
 * library that were never in the tree), so this file stays out of the build.
 */
abstract class DLibraryParts {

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
