/*
 * Sends JSON payloads by HTTPS POST and wraps the status code and body text in a
 * VelvaTroNetworkResponse. doPost starts performPost at retry count zero, and performPost calls
 * itself with the count plus one, after a wait, on a 5xx status or an I/O failure until
 * AppPrefHelper.MAX_RETRIES is reached. Once retries run out, I/O failures are thrown as
 * VelvaTroNetworkException, while a 5xx response is returned.
 */
package ai.velvatro.sdk.network

import ai.velvatro.sdk.VelvaTro
import ai.velvatro.sdk.helpers.AppPrefHelper
import ai.velvatro.sdk.utils.VelvaTroCode
import ai.velvatro.sdk.utils.VelvaTroLogger
import ai.velvatro.sdk.utils.VelvaTroUtil
import android.net.TrafficStats
import android.os.Build
import java.io.FileNotFoundException
import java.io.InterruptedIOException
import java.io.IOException
import java.io.OutputStreamWriter
import java.net.SocketTimeoutException
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

class NetworkInterfaceUrlConnection(private val velvaTro: VelvaTro) : NetworkInterface() {

    override fun doGet(url: String) {

    }

    override fun doPost(url: String, payload: JSONObject): VelvaTroNetworkResponse {
        // The count starts at zero, so with a limit of 2 the request runs at most three times,
        // with counts 0, 1 and 2.
        return performPost(url, payload, 0)
    }

    private fun performPost(url: String, payload: JSONObject, retryCount: Int): VelvaTroNetworkResponse {
        var urlConnection: HttpsURLConnection? = null
        val connectTimeout = AppPrefHelper.CONNECT_TIMEOUT
        val readTimeout = AppPrefHelper.READ_TIMEOUT

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Tags this thread's socket traffic for TrafficStats accounting, and only on API
                // 26 and above.
                TrafficStats.setThreadStatsTag(102)
            }

            // A non-HTTPS URL makes this cast throw ClassCastException, which only the final
            // generic catch handles, so that case is never retried.
            urlConnection = URL(url).openConnection() as HttpsURLConnection

            urlConnection.apply {
                this.connectTimeout = connectTimeout
                this.readTimeout = readTimeout
                this.doInput = true
                this.doOutput = true
                this.setRequestProperty("Content-Type", "application/json")
                this.setRequestProperty("Accept", "application/json")
                this.setRequestProperty("Authorization", String.format("Bearer %s", AppPrefHelper.KEY_APPKEY))
                this.requestMethod = "POST"
            }

            // Closing the writer completes the request body before the status is read.
            val out = OutputStreamWriter(urlConnection.outputStream)
            out.write(payload.toString())
            out.flush()
            out.close()

            // Reading responseCode sends the request and blocks until the status line arrives or
            // the read timeout expires.
            val statusCode = urlConnection.responseCode

            // Server errors are retried until the retry limit is reached
            if (statusCode >= 500) {
                // When retries are exhausted, a 5xx status falls through and is returned as an
                // ordinary response instead of being thrown.
                if (retryCount < AppPrefHelper.MAX_RETRIES) {
                    try {
                        Thread.sleep(AppPrefHelper.RETRIES_INTERVAL)
                    } catch (e: InterruptedException) {
                        VelvaTroLogger.e("Retry request exception ${e.message}")
                    }
                    // The recursive call runs inside this try, so finally disconnects this
                    // attempt's connection only after the retry returns.
                    return performPost(url, payload, retryCount + 1)
                }
            }

            var network: VelvaTroNetworkResponse
            try {
                // Only an exact 200 reads inputStream directly; any other code, such as 201 or
                // 404, tries errorStream first and uses inputStream when that is null.
                if (statusCode == 200) {
                    network = VelvaTroNetworkResponse(statusCode, VelvaTroUtil.getInputStreamString(urlConnection.inputStream))
                } else {
                    network = if (urlConnection.errorStream != null) {
                        VelvaTroNetworkResponse(statusCode, VelvaTroUtil.getInputStreamString(urlConnection.errorStream))
                    } else {
                        VelvaTroNetworkResponse(statusCode, VelvaTroUtil.getInputStreamString(urlConnection.inputStream))
                    }
                }
            } catch (e: FileNotFoundException) {
                // Reading a body stream can throw FileNotFoundException on error statuses, and the
                // status code is then kept with an empty body.
                VelvaTroLogger.v("A exception occurred with this request $url")
                network = VelvaTroNetworkResponse(statusCode, "")
            }

            network.setRequestId("")
            return network
        } catch (e: SocketTimeoutException) {
            VelvaTroLogger.v("Occurred exception while attempting network request, SocketTimeoutException: ${e.message}")
            if (retryCount < AppPrefHelper.MAX_RETRIES) {
                try {
                    Thread.sleep(AppPrefHelper.RETRIES_INTERVAL)
                } catch (e1: InterruptedException) {
                    VelvaTroLogger.e("Retry request exception ${e1.message}")
                }
                return performPost(url, payload, retryCount + 1)
            } else {
                throw VelvaTroNetworkException(VelvaTroCode.ERROR_NO_CONNECTIVITY.code, e.message
                        ?: "")
            }
        } catch (e: InterruptedIOException) {
            VelvaTroLogger.v("Occurred exception while attempting network request, InterruptedIOException: ${e.message}")
            if (retryCount < AppPrefHelper.MAX_RETRIES) {
                try {
                    Thread.sleep(AppPrefHelper.RETRIES_INTERVAL)
                } catch (e1: InterruptedException) {
                    VelvaTroLogger.e("Retry request exception ${e1.message}")
                }
                return performPost(url, payload, retryCount + 1)
            } else {
                throw VelvaTroNetworkException(VelvaTroCode.ERROR_NO_CONNECTIVITY.code, e.message
                        ?: "")
            }
        } catch (e: IOException) {
            // This also covers MalformedURLException from URL(url) and failed connections, which
            // are retried like timeouts.
            VelvaTroLogger.v("Occurred exception while attempting network request, IOException: ${e.message}")
            if (retryCount < AppPrefHelper.MAX_RETRIES) {
                try {
                    Thread.sleep(AppPrefHelper.RETRIES_INTERVAL)
                } catch (e1: InterruptedException) {
                    VelvaTroLogger.e("Retry request exception ${e1.message}")
                }
                return performPost(url, payload, retryCount + 1)
            } else {
                throw VelvaTroNetworkException(VelvaTroCode.ERROR_NO_CONNECTIVITY.code, e.message
                        ?: "")
            }
        } catch (e: Exception) {
            VelvaTroLogger.v("Occurred exception while attempting network request, Exception: ${e.message}")
            throw VelvaTroNetworkException(VelvaTroCode.ERROR_NO_CONNECTIVITY.code, e.message
                    ?: "")
        } finally {
            // This runs on every path, including after a retry returns or an exception is thrown.
            urlConnection?.disconnect()
        }
    }

}
