/*
 * Routes Handler messages in one of two modes fixed at construction. With a cloud client, message
 * 1 builds a CleanSession and, if storage access is granted, starts a second client that carries a
 * CleanRequest on its own thread. Message 3 then launches a SimilarScanTask from that request,
 * while messages 2 and 4 end the scan with an empty result and a toast. Message 3 expects the
 * client's callback to be set, as message 1 does for the client it creates. In the other mode,
 * message 3 carries a session update string that is launched as a SessionUpdateJob in a coroutine
 * on the stored context.
 */
package app.cleaner.lorlebex

import android.content.Context
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.core.content.ContextCompat
import session.CleanSession
import region.Region
import handler.AdRequestHandler
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pool.ObjectPool
import request.CleanRequest
import presenter.PresenterBase
import sessions.SessionUpdateJob
import similar.SimilarCallbacks
import similarimage.SimilarScanTask
import app.rentavio.alias.StorageUtils

/**
 * A [Handler] that handles either the events of a [LorlebexCloudClient] or the session updates
 * coming from the SessionLifecycleService.
 */
class SessionLifecycleHandler : Handler {
    /**
     * 0 handles LorlebexCloudClient events on the given looper, and 1 handles session updates on
     * the main looper. The type of target follows this value.
     */
    @JvmField
    val event2: Int
    /**
     * The [LorlebexCloudClient] in mode 0, or the coroutine context for session updates in mode 1.
     */
    @JvmField
    val target: Any

    /** Creates a new [SessionLifecycleHandler].  */
    constructor(scope: LorlebexCloudClient, logLooper: Looper) : super(logLooper) {
        // Mode 0 runs on the caller's looper, and target is a LorlebexCloudClient, which the casts
        // in handleMessage rely on.
        this.event2 = 0
        this.target = scope
    }

    /** Creates a new [SessionLifecycleHandler].  */
    constructor(backgroundDispatcher: CoroutineContext) : super(Looper.getMainLooper()) {
        // Mode 1 posts to the main looper, and target must be a CoroutineContext for the launch in
        // handleMessage.
        this.event2 = 1
        this.target = backgroundDispatcher
    }

    /**
     * Dispatches first on the mode, then on msg.what. In mode 0, any what other than 1 to 4 is
     * silently ignored, while mode 1 passes unexpected messages to the base Handler.
     */
    override fun handleMessage(msg: Message) {
        when (event2) {
            0 -> when (msg.what) {
                1 -> {
                    // The client's sink supplies the context, region config and callbacks that the
                    // whole setup below draws from.
                    val g: AdRequestHandler = (target as LorlebexCloudClient).sink
                    val com: Context? = g.context as Context?
                    if (com != null) {
                        val applicationContext = com.applicationContext
                        val config = g.config as Region
                        // Creates a new session with a 60000 timeout and an empty pool; the
                        // application context is stored statically so that the permission check
                        // and message 4's toast can reach it later.
                        val sdkClean: CleanSession = CleanSession()
                        sdkClean.timeout = 60000
                        val sdkClean1 = ObjectPool(0, 0)
                        ArrayList<Any>()
                        ArrayList<Any>()
                        HashMap<Any, Any>()
                        sdkClean1.count = 0
                        sdkClean.pool = sdkClean1
                        CleanSession.appContext = applicationContext
                        sdkClean.config = config
                        val callbacks = g.callbacks as SimilarCallbacks
                        val activity = callbacks.activity
                        // Attaches the session to the activity; the request below reads it back
                        // from there, so this must come first.
                        activity.sdkClean = sdkClean
                        sdkClean.timeout = 60000
                        val _uiState = activity.mViewModel
                        val clean: CleanSession = activity.sdkClean
                        // These mutable holders are handed to the listener, so the listener and
                        // this code share the same list and long.
                        val file: Ref.ObjectRef<ArrayList<Any>> = Ref.ObjectRef<ArrayList<Any>>()
                        file.element = ArrayList()
                        val size: Ref.LongRef = Ref.LongRef()
                        val listener = SimilarCallbacks(_uiState, size, file)
                        // All files access on Android 11+, otherwise the legacy write permission
                        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                Environment.isExternalStorageManager()
                            } else {
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(
                                    CleanSession.appContext,
                                    "android.permission.WRITE_EXTERNAL_STORAGE"
                                ) == PackageManager.PERMISSION_GRANTED
                            }
                        ) {
                            // With access granted, a second client is built for the same region
                            // and given the request; without it, nothing further happens here.
                            val context: Context = CleanSession.appContext
                            val tcloud_online: LorlebexCloudClient = LorlebexCloudClient(
                                context,
                                clean.config as Region
                            )
                            val request: CleanRequest = CleanRequest()
                            request.session = clean
                            request.listener = listener
                            // This threshold is copied into the SimilarScanTask when message 3
                            // arrives.
                            request.hashThreshold = 14
                            tcloud_online.callback = request
                            val init_runnable = MultiTaskRunnable(tcloud_online)
                            // The runnable runs on a new thread instead of this handler's looper.
                            val class_thread = Thread(init_runnable)
                            class_thread.start()
                        }
                    }
                }
                2 -> {
                    // msg.obj must be a boxed Int error code, or the cast throws.
                    val response: Int = msg.obj as Int
                    val g = (target as LorlebexCloudClient).sink
                    val result = g.callbacks as SimilarCallbacks
                    // Posting an empty list clears the scanner's results before the code is shown;
                    // for example, obj 5 gives "Initialization failed with error 5".
                    result.activity.mViewModel.scanner.postValue(ArrayList())
                    StorageUtils.showToast(result.activity, "Initialization failed with error $response")
                }
                3 -> {
                    // Reads the request set up for the client; its session and listener must be
                    // non-null and of these types, or the casts throw.
                    val g: CleanRequest = (target as LorlebexCloudClient).callback
                    val session = g.session as CleanSession
                    val listener = g.listener as PresenterBase
                    // The session and the task share one listener, and the task is kept on the
                    // session so it can be reached later.
                    session.listener = listener
                    com.bumptech.glide.f.a_4 = ""
                    val task: SimilarScanTask = SimilarScanTask()
                    task.listener = listener
                    task.hashThreshold = g.hashThreshold
                    session.scanTask = task
                    // Runs on the shared AsyncTask thread pool, so the scan does not block this
                    // handler's looper.
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
                // The clean request was refused (or failed): the scan ends as after message 2, with
                // empty results and the code in a toast.
                4 -> {
                    val response: Int = msg.obj as Int
                    val result = (target as LorlebexCloudClient).callback.listener as SimilarCallbacks
                    result.viewModel.scanner.postValue(ArrayList())
                    StorageUtils.showToast(CleanSession.appContext, "Initialization failed with error $response")
                }
            }
            else -> {
                // Only what 3 counts as a session update. A missing bundle or key yields an empty
                // string, which is still launched, while any other what gives null.
                val dataString = if (msg.what == 3) {
                    msg.getData()?.getString("SessionUpdateExtra").orEmpty()
                } else {
                    null
                }
                if (dataString != null) {
                    Log.d(TAG, "Session update received: $dataString")
                    // Each update starts a new CoroutineScope on the stored context.
                    CoroutineScope(target as CoroutineContext).launch(block = SessionUpdateJob(dataString))
                } else {
                    Log.w(
                        TAG, "Received unexpected event from the SessionLifecycleService: $msg"
                    )
                    super.handleMessage(msg)
                }
            }
        }
    }

    private companion object {
        private const val TAG = "SessionLifecycleClient"
    }

}
