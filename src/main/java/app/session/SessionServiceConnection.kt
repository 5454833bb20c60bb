/*
 * Dispatches service bind callbacks to one of three owners chosen by kind: 0 for m_2, 1 for
 * BoundServiceManager, and anything else for SessionClient, which the secondary constructor
 * selects with 2. For the first two owners, each callback only logs and posts a task to the
 * owner's handler, so the binder is handled on that handler's thread. For the session client,
 * connecting stores a Messenger and hands the queued items to a coroutine, and disconnecting
 * clears the messenger.
 */
package app.session

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Messenger
import android.util.Log
import app.session.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lifecycle.DrainJob
import lifecycle.SessionClient
import service.BinderTask
import service.BoundServiceManager
import service.ServiceTask

class SessionServiceConnection(@JvmField val owner: Any, @JvmField val kind: Int) : ServiceConnection {

    constructor(client: SessionClient) : this(client, 2)

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        when (this.kind) {
            0 -> {
                val manager = this.owner as m_2
                manager.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", name)
                manager.getHandler().post(TaskRunnable(this, binder))
            }
            1 -> {
                val serviceManager = this.owner as BoundServiceManager
                serviceManager.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", name)
                serviceManager.getHandler().post(BinderTask(this, binder))
            }
            else -> {
                val client = this.owner as SessionClient
                // The queue size is logged before the drain below empties it.
                Log.d("SessionLifecycleClient", "Connected to SessionLifecycleService. Queue size " + client.queue.size)
                client.messenger = Messenger(binder)
                val list = ArrayList<Any?>()
                // drainTo moves every queued item into the local list, so the launched job works
                // on that snapshot.
                client.queue.drainTo(list)
                CoroutineScope(client.backgroundContext).launch(block = DrainJob(client, list, null))
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        when (this.kind) {
            0 -> {
                val manager = this.owner as m_2
                manager.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
                // Posting to the same handler as the connect task keeps both tasks in posting
                // order on one thread.
                manager.getHandler().post(ConnectionTask(this, 1))
            }
            1 -> {
                val serviceManager = this.owner as BoundServiceManager
                serviceManager.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
                serviceManager.getHandler().post(ServiceTask(this, 1))
            }
            else -> {
                Log.d("SessionLifecycleClient", "Disconnected from SessionLifecycleService")
                (this.owner as SessionClient).messenger = null
            }
        }
    }
}
