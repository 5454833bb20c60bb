// Stand-in for the Lorlebex clean-cache SDK's HTTP client: a GET that tells whether a URL answers
// 200, and a JSON POST that returns the response status (the SDK reads nothing else). A failed
// connection is tried again `retries` more times.
package app.cleaner.lorlebex

import android.content.Context
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class CloudHttpClient(val context: Context, private val retries: Int) {

    /** Whether a GET of [url] answers 200; a connection that fails counts as no. */
    fun checkUrl(url: String): Boolean = try {
        request(url, "GET", null) == HttpURLConnection.HTTP_OK
    } catch (e: IOException) {
        false
    }

    /** POSTs [body] as JSON to [url] and returns the response status. */
    @Throws(IOException::class)
    fun post(url: String, body: String): Int = request(url, "POST", body)

    private fun request(url: String, method: String, body: String?): Int {
        var attempt = 0
        while (true) {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = method
                    connection.connectTimeout = TIMEOUT_MS
                    connection.readTimeout = TIMEOUT_MS
                    if (body != null) {
                        connection.doOutput = true
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                        connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
                    }
                    return connection.responseCode
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                if (attempt++ >= retries) throw e
            }
        }
    }

    private companion object {
        const val TIMEOUT_MS = 15_000
    }
}
