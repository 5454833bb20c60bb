/*
 * Pulls the caching-related values out of a response's headers into mutable fields, in one pass
 * during construction. Each header name is tested with StringsKt.h against a fixed label, and the
 * value is stored in the matching field. Date headers are kept both as parsed Date values and as
 * their raw text. With a null response, every field keeps its initial value.
 */
package app.cache

import java.util.Date

import kotlin.text.StringsKt

import date.DateParser
import http.HttpRequest
import http.HttpResponse
import util.ParseUtils

    class CacheHeaders(nowMillis: Long, request: HttpRequest, response: HttpResponse?) {
        var servedDate: Date? = null
        var servedDateText: String? = null
        var lastModified: Date? = null
        var lastModifiedText: String? = null
        var etag: String? = null
        /**
         * -1 marks an Age header that was never seen, and it is also the default passed to
         * parseIntOrDefault.
         */
        var ageSeconds = -1
        var sentRequestMillis = 0L
        var receivedResponseMillis = 0L
        var expires: Date? = null

        init {
            if (response != null) {
                sentRequestMillis = response.sentAtMillis
                receivedResponseMillis = response.receivedAtMillis

                val headers = response.headers
                // Headers are walked by index in order, so when a name repeats, the last
                // occurrence overwrites the earlier ones.
                for (i in 0 until headers.size()) {
                    val name = headers.name(i)
                    val value = headers.value(i)
                    when {
                        StringsKt.h(name, "Date") -> {
                            servedDate = DateParser.parse(value)
                            servedDateText = value
                        }
                        StringsKt.h(name, "Expires") -> {
                            expires = DateParser.parse(value)
                        }
                        StringsKt.h(name, "Last-Modified") -> {
                            lastModified = DateParser.parse(value)
                            lastModifiedText = value
                        }
                        StringsKt.h(name, "ETag") -> {
                            etag = value
                        }
                        StringsKt.h(name, "Age") -> {
                            ageSeconds = ParseUtils.parseIntOrDefault(-1, value)
                        }
                    }
                }
            }
        }
    }
