/*
 * Creates a fresh event holder on every invoke: kind 1 yields EventLiveData, and any other kind,
 * including the 0 and 2 used by the shared instances, yields EventSource.
 */
package app.factory

import kotlin.jvm.internal.Lambda
import observers.EventLiveData
import observers.EventSource

class ComponentFactory(
    @JvmField val kind: Int,
) : Lambda<Any>(0), Function0<Any> {

    companion object {
        @JvmField
        val eventSourceFactory = ComponentFactory(0)

        @JvmField
        val eventLiveDataFactory = ComponentFactory(1)

        @JvmField
        val defaultFactory = ComponentFactory(2)
    }

    override fun invoke(): Any {
        return when (kind) {
            1 -> EventLiveData<Any>()
            else -> EventSource()
        }
    }
}
