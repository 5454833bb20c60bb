package androidx.work.impl.model

import android.database.Cursor
import android.util.Log
import androidx.arch.core.util.Function
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.singular.sdk.Singular

// Shared callback; n selects the behaviour of each instance.
class a(@JvmField val n: Int) : Function<Any?, Any?>, OnCompleteListener<Any?> {

    /**
     * n picks the conversion. Any n not listed here, including 1, 13 and 14, falls through to the
     * blob concatenation at the end. The kinds that ran other libraries' code (WorkManager,
     * AppLovin, the transport event store) are in ALibraryParts, out of the build.
     */
    override fun apply(input: Any?): Any? {
        when (this.n) {
            17 -> {
                val cursor = input as Cursor
                // An empty result gives 0L here, whereas n = 22 gives null.
                return if (cursor.moveToNext()) cursor.getLong(0) else 0L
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
