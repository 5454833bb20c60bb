package app.cache

import ads.manager.Logger2
import app.bytes.BlackholeSink
import app.connection.ConnectionPool
import app.connection.PooledConnection
import app.task.LogRecordData
import app.util.IoUtil
import java.io.IOException

/**
 * Kind 0 treats target as a DiskCache and any other kind as a ConnectionPool. runOnce returns the
 * delay before the next run, 0 to run again at once, or -1 to stop.
 */
class CacheCleanupTask(val kind: Int, val target: Any, name: String) :
    LogRecordData(name, true) {

    override fun runOnce(): Long {
        if (kind == 0) { run {
            val f = target as DiskCache
            synchronized(f) {
                // A cache not yet initialized or already closed needs no cleanup, so the task
                // stops.
                if (!f.initialized || f.closed) {
                    return -1
                }

                try {
                    f.trimToSize()
                } catch (e: IOException) {
                    // A failed trim is only recorded, so the journal rebuild is still tried.
                    f.mostRecentTrimFailed = true
                }

                try {
                    if (f.journalRebuildRequired()) {
                        f.rebuildJournal()
                        f.redundantOpCount = 0
                    }
                } catch (e: IOException) {
                    f.mostRecentRebuildFailed = true
                    // After a failed rebuild, journal writes go to a sink that discards them.
                    f.journalWriter = Logger2.buffer(
                        BlackholeSink()
                    )
                }

            }
        }; return -1
        } else {
            val f = target as ConnectionPool
            // Use a single sweep to count in-use and idle connections and find the longest idle one.
            val nowNs = System.nanoTime()
            // Starting at MIN_VALUE makes the first idle connection the longest so far.
            var longestIdleDurationNs = Long.Companion.MIN_VALUE
            var longestIdleConnection: PooledConnection? = null
            var idleConnectionCount = 0
            var totalConnectionCount = 0

            for (connection in f.connections) {
                synchronized(connection) {
                    // If the connection is in use, keep searching.
                    if (f.pruneAndGetAllocationCount(connection, nowNs) > 0) {
                        totalConnectionCount++
                        return@synchronized
                    }

                    idleConnectionCount++

                    val idleDurationNs = nowNs - connection.idleAtNs
                    if (idleDurationNs > longestIdleDurationNs) {
                        longestIdleDurationNs = idleDurationNs
                        longestIdleConnection = connection
                    }
                }
            }

            val keepAliveDurationNs = f.keepAliveDurationNs
            // This also evicts when there are too many idle connections. With a maximum of 5 and 6
            // idle, the longest idle one goes even if it is under keep-alive.
            if (longestIdleDurationNs >= keepAliveDurationNs || idleConnectionCount > f.maxIdleConnections) {
                // We've found a connection to evict. Remove it from the list, then close it below
                // (outside
                // of the synchronized block).
                val connection = longestIdleConnection
                synchronized(connection!!) {
                    // check -- a connection was acquired while we weren't holding the lock
                    if (connection.calls.isNotEmpty()) {
                        return 0 // 0 -> we found a connection, try to evict it immediately.
                    }
                    // The sum equals nowNs only if idleAtNs is unchanged since the sweep. If it
                    // changed, the connection was used and released again, so the sweep is redone.
                    if (connection.idleAtNs + longestIdleDurationNs != nowNs) {
                        return 0 // 0 -> we found a connection, try to evict it immediately.
                    }
                    connection.noNewExchanges = true
                    f.connections.remove(connection)
                }
                // The socket is closed after the connection lock has been released.
                IoUtil.closeSocketQuietly(connection.socket!!)

                // No connections left: cancel the cleanup queue.
                if (f.connections.isEmpty()) f.cleanupQueue.cancelAll()

                // We've evicted a connection. Loop immediately to see if there's another.
                return 0 // 0 -> we found a connection, try to evict it immediately.
            }

            if (idleConnectionCount > 0) {
                // A connection will be ready to evict soon.
                return keepAliveDurationNs - longestIdleDurationNs
            }

            if (totalConnectionCount > 0) {
                // All connections are in use. It'll be at least the keep alive duration 'til we run
                // again.
                return keepAliveDurationNs
            }

            // No connections, idle or in use.
            return -1 // -1 -> we didn't find a connection, we can stop looking.
        }
    }
}
