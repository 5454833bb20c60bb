/*
 * One class serves four roles chosen by the constructor, and its general fields change meaning
 * with the role. Editors of FileLruCache (type 0) and DiskCache (type 3) entries hand out files
 * through getFile or newSink and end with commit or abort; for type 3 the registered flag allows
 * only one such ending. Type 1 registers a default-network callback that wraps this object. Each
 * method casts the fields to the types of the roles it serves.
 */
package network

import android.net.ConnectivityManager
import android.util.Log
import app.cache.DiskCache
import app.cache.DiskCacheEntry
import app.cache.EditorFailureHandler
import app.cache.ErrorSuppressingSink
import com.google.firebase.components.ComponentContainer
import connectivity.ConnectivityListener
import connectivity.ConnectivityRegistrar
import connectivity.DefaultNetworkCallback
import fs.FileStore
import keys.KeyValueMap
import memo.MemoizedProvider
import provider.ServiceProvider
import stream.DataSink
import stream.DiscardingSink
import stream.OutputSink
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared implementation selected by [type]: 0 and 3 edit cache entries, 1 watches the
 * default network, 2 holds key-value metadata.
 */
class NetworkConnectivityMonitor : ConnectivityRegistrar {

    /**
     * Set to 0 through 3 by the constructor. context holds the editors' per-file written flags
     * (null for a readable entry), the type 1 provider or a type 2 AtomicReference; registered
     * means finished for type 3, network active for type 1 and large capacity for type 2.
     */
    @JvmField
    var type: Int

    @JvmField
    val callback: Any?

    @JvmField
    val context: Any?

    @JvmField
    var registered: Boolean = false

    @JvmField
    val variant: Any?

    constructor(cache: FileLruCache, entry: FileLruEntry, overloadMarker: Int) : this(cache, entry)

    /**
     * A readable entry needs no written flags; a new one gets cache.valueCount of them, all false.
     */
    constructor(cache: FileLruCache, entry: FileLruEntry) {
        type = 0
        callback = cache
        variant = entry
        context = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    constructor(provider: ServiceProvider, listener: ConnectivityListener) {
        type = 1
        callback = DefaultNetworkCallback(this)
        context = provider
        variant = listener
    }

    /**
     * Example: largeCapacity true sizes the KeyValueMap at 8192, false sizes it at 1024.
     */
    constructor(container: ComponentContainer, largeCapacity: Boolean) {
        type = 2
        callback = container
        context = AtomicReference<Any?>(null)
        registered = largeCapacity
        val keys = KeyValueMap(if (largeCapacity) 8192 else 1024)
        variant = AtomicMarkableReference(keys, false)
    }

    /**
     * A new entry gets exactly two flags, so newSink then accepts only indexes 0 and 1.
     */
    constructor(cache: DiskCache, entry: DiskCacheEntry) {
        type = 3
        callback = cache
        variant = entry
        context = if (entry.readable) null else BooleanArray(2)
    }

    /**
     * Records whether a network is active at this moment, then registers the callback; a
     * RuntimeException from the system is logged when level 5 is loggable for the tag and returned
     * as false instead of thrown.
     */
    override fun register(): Boolean {
        val provider = context as MemoizedProvider
        registered = (provider.get() as ConnectivityManager).activeNetwork != null

        return try {
            (provider.get() as ConnectivityManager).registerDefaultNetworkCallback(callback as ConnectivityManager.NetworkCallback)
            true
        } catch (runtimeException: RuntimeException) {
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", runtimeException)
            }
            false
        }
    }

    override fun unregister() {
        ((context as MemoizedProvider).get() as ConnectivityManager).unregisterNetworkCallback(callback as ConnectivityManager.NetworkCallback)
    }

    /**
     * Type 0 ends the edit without success through the cache. The DiskCache path throws
     * IllegalStateException if this editor already finished, tells the cache only while this is
     * still the entry's editor, and marks this editor finished either way.
     */
    fun abort() {
        when (type) {
            0 -> FileLruCache.completeEdit(callback as FileLruCache, this, false)
            else -> {
                val cache = callback as DiskCache
                synchronized(cache) {
                    check(!registered)
                    if ((variant as DiskCacheEntry).currentEditor == this) {
                        cache.completeEdit(this, false)
                    }
                    registered = true
                }
            }
        }
    }

    /**
     * Same as abort but with success; afterwards a DiskCache editor fails the check in abort,
     * commit and newSink.
     */
    fun commit() {
        when (type) {
            0 -> {
                FileLruCache.completeEdit(callback as FileLruCache, this, true)
                registered = true
            }
            else -> {
                val cache = callback as DiskCache
                synchronized(cache) {
                    check(!registered)
                    if ((variant as DiskCacheEntry).currentEditor == this) {
                        cache.completeEdit(this, true)
                    }
                    registered = true
                }
            }
        }
    }

    /**
     * Acts only while this is still the entry's editor: a closed cache ends the edit at once
     * without success, and an open one marks the entry zombie.
     */
    fun detach() {
        val entry = variant as DiskCacheEntry
        if (entry.currentEditor == this) {
            val cache = callback as DiskCache
            if (cache.closed) {
                cache.completeEdit(this, false)
            } else {
                entry.zombie = true
            }
        }
    }

    /**
     * Throws IllegalStateException unless this is the entry's current editor; marks file 0 written
     * for a new entry and creates the cache directory before returning the dirty file.
     */
    fun getFile(): File {
        val cache = callback as FileLruCache
        synchronized(cache) {
            val entry = variant as FileLruEntry
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (context as BooleanArray)[0] = true
            }
            val file = entry.dirtyFiles[0]
            cache.directory.mkdirs()
            return file
        }
    }

    /**
     * Returns a DiscardingSink if this is no longer the entry's editor or the file cannot be
     * opened. Example: for a new entry, newSink(1) turns the written flags from [false, false]
     * into [false, true].
     */
    fun newSink(i: Int): DataSink {
        val cache = callback as DiskCache
        synchronized(cache) {
            check(!registered)
            val entry = variant as DiskCacheEntry
            if (entry.currentEditor == this) {
                if (!entry.readable) {
                    val written = context as BooleanArray?
                    written!![i] = true
                }
                val next = entry.dirtyFiles[i] as File

                val sink: OutputSink = try {
                    (cache.fileSystem as FileStore).openSink(next)
                } catch (e: FileNotFoundException) {
                    return DiscardingSink()
                }

                return ErrorSuppressingSink(sink, EditorFailureHandler(cache, this, 0))
            }
            return DiscardingSink()
        }
    }
}
