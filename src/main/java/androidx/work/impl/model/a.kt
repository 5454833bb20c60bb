package androidx.work.impl.model

import a6.e
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import androidx.arch.core.util.Function
import com.applovin.impl.adview.b
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl
import com.applovin.impl.tr
import com.applovin.impl.vb
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.a0_2
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.singular.sdk.Singular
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

// Shared callback; n selects the behaviour of each instance.
class a(@JvmField val n: Int) : Function<Any?, Any?>, vb.b, SplashBinding, EventStoreCallback, a0_2, e, BaseAccessor, s4.e, OnCompleteListener<Any?> {

    override fun a(o: Any?) {
        tr.b(o as b)
    }

    /**
     * n picks the conversion. Any n not listed here, including 1, 13 and 14, falls through to the
     * blob concatenation at the end.
     */
    override fun apply(input: Any?): Any? {
        when (this.n) {
            0 -> {
                return WorkSpec.a(input as List<*>)
            }
            2 -> {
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
                val database = input as SQLiteDatabase
                // The join keeps only contexts that have at least one event. DISTINCT stops a
                // context with several events from appearing more than once. The rows are mapped
                // by the n = 19 case.
                return k_2.withCursor(
                    database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>()),
                    androidx.work.impl.model.a(19)
                ) as List<*>
            }
            16 -> {
                val cause = input as Throwable
                // The cause is kept so the underlying failure still shows in the stack trace.
                throw WorkTimeoutException("Timed out while trying to open db.", cause)
            }
            17 -> {
                val cursor = input as Cursor
                // An empty result gives 0L here, whereas n = 22 gives null.
                return if (cursor.moveToNext()) cursor.getLong(0) else 0L
            }
            18 -> {
                val cause = input as Throwable
                throw WorkTimeoutException("Timed out while trying to acquire the lock.", cause)
            }
            19 -> {
                val cursor = input as Cursor
                val list = ArrayList<Any?>()
                while (cursor.moveToNext()) {
                    val builder = EventFactory.newBuilder()
                    builder.setBackendName(cursor.getString(1))
                    // Priority is stored as an int column and mapped back through StateMapper.
                    builder.setPriority(StateMapper.fromInt(cursor.getInt(2)))
                    val string = cursor.getString(3)
                    // The extras column may be null and then stays null. Otherwise it is decoded
                    // with flag 0, which is Base64.DEFAULT.
                    builder.extras = if (string == null) null else Base64.decode(string, 0)
                    list.add(builder.build())
                }
                return list
            }
            20 -> {
                val cursor = input as Cursor
                // Checks the row count only, without moving the cursor.
                return cursor.count > 0
            }
            21 -> {
                // Advances the cursor, so this is true only while a row remains.
                return (input as Cursor).moveToNext()
            }
            22 -> {
                val cursor = input as Cursor
                return if (cursor.moveToNext()) cursor.getLong(0) else null
            }
            else -> {
                // Concatenates the blobs of all rows into one array
                val cursor = input as Cursor
                val chunks = ArrayList<ByteArray>()
                // In the first pass the sizes are summed so the result is allocated once. For
                // example, blobs of 3 and 5 bytes give 8 bytes, with the second copied at offset
                // 3. No rows give an empty array.
                var total = 0
                while (cursor.moveToNext()) {
                    val blob = cursor.getBlob(0)
                    chunks.add(blob)
                    total += blob.size
                }
                val bytes = ByteArray(total)
                var offset = 0
                for (index in 0 until chunks.size) {
                    val chunk = chunks[index]
                    System.arraycopy(chunk, 0, bytes, offset, chunk.size)
                    offset += chunk.size
                }
                return bytes
            }
        }
    }

    override fun onFailure(exception: Exception) {
    }

    override fun a(registrar: ComponentRegistrar): List<*> {
        return registrar.components
    }

    /**
     * n picks the component factory. Any n above 14 goes to FirebaseSessionsRegistrar.f.
     */
    override fun createComponents(container: d5.c): Any? {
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
                val entries = container.allOf(DependencyHelper.of(VersionEntry::class.java))
                // Lazily creates the shared registry
                var registry = VersionRegistry.instance
                if (registry == null) {
                    synchronized(VersionRegistry::class.java) {
                        // The value is read again under the lock so two threads cannot each create
                        // and publish their own registry.
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            registry = VersionRegistry(0)
                            VersionRegistry.instance = registry
                        }
                    }
                }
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

    /**
     * n = 0 handles the token fetch. Any other n only logs whether the subscription succeeded.
     */
    override fun onComplete(task: Task<Any?>) {
        val i = this.n
        if (i != 0) {
            Log.d("TAG", if (!task.isSuccessful) "Subscribe failed" else "Subscribed ")
            return
        }
        if (!task.isSuccessful) {
            val exception = task.exception
            Log.w("TAG", "Fetching FCM registration token failed", exception)
        } else {
            val token = task.result as String?
            Log.i("TAG", "FCM registration token received")
            // The token is typed nullable and is passed on as it is.
            Singular.setFCMDeviceToken(token)
        }
    }
}
