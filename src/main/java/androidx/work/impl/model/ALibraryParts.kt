/*
 * Bundles unrelated behaviours behind shared methods, with the constructor value n choosing which
 * one apply and createComponents perform. apply converts its input by case: a WorkSpec list, calls
 * into AppLovin statics, a query over the transport event store, timeout exceptions, or reading
 * event rows from a cursor. createComponents returns Firebase components built from the container.
 * The event-store path uses two instances: case 15 runs the query and hands the cursor to a new
 * instance with n 19, which turns the rows into events.
 */
package androidx.work.impl.model

import a6.e
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import com.applovin.impl.adview.b
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl
import com.applovin.impl.tr
import com.applovin.impl.vb
import com.google.android.material.textfield.a0_2
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import components.BaseAccessor
import components.DependencyHelper
import eventstore.EventStoreCallback
import events.EventFactory
import executors.ScheduledTaskRunner
import mapping.StateMapper
import sync.WorkTimeoutException
import transport.SplashBinding
import versions.VersionEntry
import versions.VersionPublisher
import versions.VersionRegistry
import y2.k_2

/**
 * The members and kinds of androidx.work.impl.model.a that belong to other libraries (WorkManager's
 * WorkSpec, AppLovin, the transport event store, Material's text field, the Firebase component
 * registrars): nothing in the app calls them, and the classes and obfuscated members they need are
 * in no package, so they were moved here, out of the build.
 */
abstract class ALibraryParts(@JvmField val n: Int) : vb.b, SplashBinding, EventStoreCallback, a0_2, e, BaseAccessor, s4.e {

    /**
     * The argument must be a b; any other type throws ClassCastException before tr.b runs.
     */
    override fun a(o: Any?) {
        tr.b(o as b)
    }

    /**
     * Only cases 0, 2 to 12, 15, 16, 18 and 19 are handled; any other n, such as 1, 13, 14 or 17,
     * returns null whatever the input.
     */
    fun apply(input: Any?): Any? {
        when (this.n) {
            0 -> {
                // The input must be a List, or the cast throws ClassCastException.
                return WorkSpec.a(input as List<*>)
            }
            2 -> {
                // Cases 2 to 11 all cast the input to tl and differ only in which static of
                // com.applovin.impl.sdk.ad.b they call.
                return com.applovin.impl.sdk.ad.b.I(input as tl)
            }
            3 -> {
                return com.applovin.impl.sdk.ad.b.M(input as tl)
            }
            4 -> {
                return com.applovin.impl.sdk.ad.b.P(input as tl)
            }
            5 -> {
                return com.applovin.impl.sdk.ad.b.x(input as tl)
            }
            6 -> {
                return com.applovin.impl.sdk.ad.b.B(input as tl)
            }
            7 -> {
                return com.applovin.impl.sdk.ad.b.H(input as tl)
            }
            8 -> {
                return com.applovin.impl.sdk.ad.b.O(input as tl)
            }
            9 -> {
                return com.applovin.impl.sdk.ad.b.W(input as tl)
            }
            10 -> {
                return com.applovin.impl.sdk.ad.b.T(input as tl)
            }
            11 -> {
                return com.applovin.impl.sdk.ad.b.E(input as tl)
            }
            12 -> {
                return AppLovinNativeAdImpl.x(input as tl)
            }
            15 -> {
                // The input must be an open database.
                val database = input as SQLiteDatabase
                // DISTINCT with the join yields each transport context that has at least one
                // event, once, even if it has many events; the instance with n 19 reads the
                // cursor.
                return k_2.withCursor(
                    database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>()),
                    androidx.work.impl.model.a(19)
                ) as List<*>
            }
            16 -> {
                // This case and case 18 never return: each wraps the given cause in a
                // WorkTimeoutException and throws it.
                val cause = input as Throwable
                throw WorkTimeoutException("Timed out while trying to open db.", cause)
            }
            18 -> {
                val cause = input as Throwable
                throw WorkTimeoutException("Timed out while trying to acquire the lock.", cause)
            }
            19 -> {
                val cursor = input as Cursor
                val list = ArrayList<Any?>()
                // Column numbers follow the SELECT order: 1 is backend_name, 2 priority and 3
                // extras; column 0, the id, is not read here.
                while (cursor.moveToNext()) {
                    val builder = EventFactory.newBuilder()
                    builder.setBackendName(cursor.getString(1))
                    builder.setPriority(StateMapper.fromInt(cursor.getInt(2)))
                    val string = cursor.getString(3)
                    // Extras are stored as Base64 text with the default flags; a null column gives
                    // null extras instead of an empty array.
                    builder.extras = if (string == null) null else Base64.decode(string, 0)
                    list.add(builder.build())
                }
                // A cursor with no rows gives an empty list.
                return list
            }
        }
        return null
    }

    /**
     * Failures are ignored.
     */
    override fun onFailure(exception: Exception) {
    }

    override fun a(registrar: ComponentRegistrar): List<*> {
        return registrar.components
    }

    override fun createComponents(container: d5.c): Any? {
        // Cases 0 to 14 each pick one factory; every other n, including negatives, falls to the
        // else branch and FirebaseSessionsRegistrar.f.
        when (this.n) {
            0 -> {
                return AbtRegistrar.a(container)
            }
            1 -> {
                return ExecutorsRegistrar.a.get()
            }
            2 -> {
                return ExecutorsRegistrar.c.get()
            }
            3 -> {
                return ExecutorsRegistrar.b_3.get()
            }
            4 -> {
                return ScheduledTaskRunner.INSTANCE
            }
            5 -> {
                return TransportRegistrar.b(container)
            }
            6 -> {
                return TransportRegistrar.c(container)
            }
            7 -> {
                return TransportRegistrar.a(container)
            }
            8 -> {
                return FirebaseInstallationsRegistrar.a(container)
            }
            9 -> {
                // Every VersionEntry component in the container goes to the publisher.
                val entries = container.allOf(DependencyHelper.of(VersionEntry::class.java))
                // Lazily creates the shared registry
                var registry = VersionRegistry.instance
                // The registry is read again inside the lock, so two threads that both saw null
                // create only one registry.
                if (registry == null) {
                    synchronized(VersionRegistry::class.java) {
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            registry = VersionRegistry(0)
                            VersionRegistry.instance = registry
                        }
                    }
                }
                // Each call makes a new publisher, but all of them share the one registry.
                return VersionPublisher(entries, registry)
            }
            10 -> {
                return FirebaseSessionsRegistrar.d(container)
            }
            11 -> {
                return FirebaseSessionsRegistrar.a(container)
            }
            12 -> {
                return FirebaseSessionsRegistrar.e(container)
            }
            13 -> {
                return FirebaseSessionsRegistrar.b(container)
            }
            14 -> {
                return FirebaseSessionsRegistrar.c(container)
            }
            else -> {
                return FirebaseSessionsRegistrar.f(container)
            }
        }
    }
}
