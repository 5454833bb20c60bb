// Stand-in for the VelvaTro campaign SDK's VelvaTroUtil: reads a response body as text.
package ai.velvatro.sdk.utils

import java.io.InputStream

object VelvaTroUtil {
    /** The whole stream as UTF-8 text; the stream is closed afterwards. */
    fun getInputStreamString(inputStream: InputStream): String =
        inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
}
