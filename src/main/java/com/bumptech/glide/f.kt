/*
 * Groups unrelated static helpers in the companion of an abstract class whose one abstract method
 * subclasses must supply. The helpers share no state apart from a single mutable string field, and
 * no call order is needed between them. They cover several tasks: draining an InputStream into one
 * array through growing chunks, and canonicalising a host name, where f parses IPv6 text into 16
 * bytes and n reprints it in shortest form while other names go through IDN. They also read
 * battery figures from the sticky battery intent, BatteryManager properties and reflection, and
 * wrap ad errors, preferences, futures and JSON writing.
 */
package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.BatteryManager
import android.text.TextUtils
import android.util.Log
import app.bytes.Buffer
import com.google.android.gms.ads.AdError
import com.google.android.gms.common.internal.Preconditions
import com.google.gson.JsonElement
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.net.IDN
import java.net.InetAddress
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Future
import pro.clean.greatful.cleaner.data.bean.battery.BatteryInfo

abstract class f {

    abstract fun b(list: List<*>?, name: String?): List<*>?

    companion object {
        @JvmField
        public var a_4 = ""

        // Appends the exception message to the caller's builder, which stays mutated, then logs
        // the builder's whole content under the tag TL. A null message is appended as the text
        // null.
        @JvmStatic
        fun a(e: Exception, builder: StringBuilder) {
            builder.append(e.message)
            Log.e("TL", builder.toString())
        }

        // Reads the stream to its end into one array. Chunks start at 128 bytes, because
        // highestOneBit(0) is 0 and the max/min clamp then yields 128. Each filled chunk is
        // followed by a larger one: 128, 512, 2048, 8192, then 16384 and doubling. Chunks stay in
        // order in the deque, and nread counts the bytes actually read, which c uses to drop the
        // unfilled tail. Read exceptions propagate.
        @JvmStatic
        @Throws(IOException::class)
        fun m(input: InputStream): ByteArray {
            val bufs = ArrayDeque<ByteArray>(20)
            var capacity = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var nread = 0
            // Arrays are limited to (Integer.MAX_VALUE - 8) bytes.
            while (nread < Int.MAX_VALUE - 8) {
                val toRead = Math.min(capacity, Int.MAX_VALUE - 8 - nread)
                val buf = ByteArray(toRead)
                bufs.add(buf)
                var off = 0
                while (off < toRead) {
                    // read may return fewer bytes than asked, so the inner loop keeps filling the
                    // same chunk until it is full or the stream ends.
                    val n = input.read(buf, off, toRead - off)
                    if (n == -1) {
                        // At end of stream nread is the exact total, so c can join the chunks and
                        // ignore the unfilled part of the last one.
                        return c(bufs, nread)
                    }
                    off += n
                    nread += n
                }
                // Grow the chunk size: quadruple while small, then double, saturating at the int range.
                val grown = capacity.toLong() * (if (capacity < 4096) 4 else 2)
                capacity = if (grown > Int.MAX_VALUE) {
                    Int.MAX_VALUE
                } else if (grown < Int.MIN_VALUE) {
                    Int.MIN_VALUE
                } else {
                    grown.toInt()
                }
            }
            // The limit was reached; any further byte means the input cannot fit.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return c(bufs, Int.MAX_VALUE - 8)
        }

        // Joins the queued chunks front to back into an array of exactly expectedSize bytes,
        // consuming the deque. An empty deque gives an empty array. A first chunk of exactly the
        // right size is returned itself, without copying.
        @JvmStatic
        fun c(bufs: ArrayDeque<ByteArray>, expectedSize: Int): ByteArray {
            if (bufs.isEmpty()) {
                return ByteArray(0)
            }
            var result = bufs.remove() as ByteArray
            if (result.size == expectedSize) {
                return result
            }

            var remaining: Int = expectedSize - result.size
            // copyOf truncates or zero-pads the first chunk to the final size. With chunks of 128
            // and 512 and expectedSize 300, result keeps the first 128 bytes, remaining is 172,
            // and the loop copies 172 bytes from the second chunk. If the first chunk is longer
            // than expectedSize, remaining is negative and the loop is skipped.
            result = Arrays.copyOf(result, expectedSize)
            var offset: Int = expectedSize - remaining

            while (remaining > 0) {
                val buf = bufs.remove()
                // Taking the minimum leaves out the unread tail of the last chunk.
                val bytesToCopy: Int = Math.min(remaining, buf.size)
                System.arraycopy(buf, 0, result, offset, bytesToCopy)
                offset += bytesToCopy
                remaining -= bytesToCopy
            }
            return result
        }

        // Wraps the code and message in an AdError with a fixed domain string; e below differs
        // only in that domain.
        @JvmStatic
        fun d(errorCode: Int, errorMessage: String): AdError {
            return AdError(errorCode, errorMessage, "com.google.ads.mediation.mintegral")
        }

        @JvmStatic
        fun e(errorCode: Int, errorMessage: String): AdError {
            return AdError(errorCode, errorMessage, "com.mbridge.msdk")
        }

        // Turns a host into a canonical lowercase ASCII form, or returns null when it is not a
        // valid host. IPv6 text, with or without brackets, is parsed by f and reprinted in
        // compressed form without brackets. Other names pass through IDN.toASCII and a character
        // check.
        @JvmStatic
        fun String.n(): String? {
            // A host containing ':' can only be an IPv6 address.
            if (this.contains(":")) {
                val inetAddress: InetAddress? = if (this.startsWith("[") && this.endsWith("]")) {
                    f(this, 1, this.length - 1)
                } else {
                    f(this, 0, this.length)
                }
                if (inetAddress == null) {
                    return null
                }
                val address = inetAddress.address
                if (address.size == 16) {
                    // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
                    // A run must be longer than one group.
                    // If there are multiple equal runs, the first one is used.
                    var longestRunOffset = -1
                    var longestRunLength = 0
                    run {
                        var i = 0
                        while (i < address.size) {
                            var currentRunOffset = i
                            // The bound i < 16 keeps address[i + 1] in range, since i moves only
                            // in steps of two.
                            while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                                i += 2
                            }
                            val currentRunLength: Int = i - currentRunOffset
                            // For "[::1]" the brackets are dropped before parsing and every byte
                            // but the last is zero. The run starting at 0 ends at 14, giving
                            // offset 0 and length 14, and the step past the non-zero group ends
                            // the scan at 16; the output is "::1".
                            if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                                longestRunOffset = currentRunOffset
                                longestRunLength = currentRunLength
                            }
                            i += 2
                        }
                    }

                    // Emit each 2-byte group in hex, separated by ':'. The longest run of zeroes is "::".
                    val result = Buffer()
                    var i = 0
                    while (i < address.size) {
                        if (i == longestRunOffset) {
                            result.writeByte(':'.code)
                            i += longestRunLength
                            // A run that reaches the end needs a second ':' so the text ends in
                            // "::", as in "1::".
                            if (i == 16) {
                                result.writeByte(':'.code)
                            }
                        } else {
                            if (i > 0) {
                                result.writeByte(':'.code)
                            }
                            // Both bytes are masked with 0xff before combining so that a byte such
                            // as 0xff does not sign-extend into the 16-bit group value.
                            val group: Int = ((address[i].toInt() and 0xff) shl 8) or (address[i + 1].toInt() and 0xff)
                            result.writeHex(group)
                            i += 2
                        }
                    }
                    return result.readUtf8()
                }
                if (address.size == 4) {
                    return inetAddress.hostAddress // An IPv4-mapped IPv6 address.
                }
                throw AssertionError("Invalid IPv6 address: '$this'")
            }
            try {
                // IDN.toASCII throws IllegalArgumentException for names it cannot convert, which
                // the catch turns into null. Lowercasing with Locale.US keeps the result
                // independent of the device locale.
                val result: String =
                    IDN.toASCII(this).lowercase(Locale.US)
                if (result.length == 0) return null

                // Confirm that the IDN ToASCII result doesn't contain any illegal characters.
                for (i in 0 until result.length) {
                    val c = result[i]
                    // Rejects control characters, DEL and anything beyond ASCII, plus the listed
                    // characters that have their own meaning inside a URL.
                    if (c.code <= '\u001F'.code
                        || c.code >= '\u007F'.code
                        || " #%/:?@[\\]".indexOf(c) != -1
                    ) {
                        return null
                    }
                }
                return result
            } catch (e: IllegalArgumentException) {
                return null
            }
        }

        // Parses IPv6 text between pos and limit into 16 bytes and returns the address, or null on
        // any syntax error. b is the next byte to fill, and compress records the byte index just
        // after a "::". groupOffset holds where the last hex group began, so an embedded IPv4 tail
        // can reread it. The !! checks throw if input is null.
        @JvmStatic
        fun f(input: String?, pos: Int, limit: Int): InetAddress? {
            var pos = pos
            var address = ByteArray(16)
            var b = 0
            var compress = -1
            var groupOffset = -1
            while (pos < limit) {
                // Sixteen filled bytes mean eight groups were read, so any further text is
                // rejected.
                if (b == address.size) {
                    return null // Too many groups.
                }

                // Read a delimiter.
                if (pos + 2 <= limit && input!!.startsWith("::", pos)) {
                    // Compression "::" delimiter, which is anywhere in the input, including its prefix.
                    if (compress != -1) {
                        return null // Multiple "::" delimiters.
                    }
                    pos += 2
                    // Skipping two bytes reserves one zero group, so here "::" stands for at least
                    // one group of zeros.
                    b += 2
                    compress = b
                    // A trailing "::" ends parsing; otherwise a group must follow directly,
                    // without another ':'.
                    if (pos == limit) break
                } else if (b != 0) {
                    // Group separator ":" delimiter.
                    if (input!!.startsWith(":", pos)) {
                        pos++
                    } else {
                        // An embedded IPv4 address replaces the last group that was read.
                        if (input!!.startsWith(".", pos)) {
                            val addressOffset = b - 2
                            var octetIndex = addressOffset
                            var octetStart = groupOffset
                            while (octetStart < limit) {
                                if (octetIndex == address.size) {
                                    return null // Too many octets.
                                }
                                if (octetIndex != addressOffset) {
                                    if (input[octetStart] != '.') {
                                        return null // Wrong delimiter.
                                    }
                                    octetStart++
                                }
                                var octet = 0
                                var i = octetStart
                                while (i < limit) {
                                    val c = input[i]
                                    if (c < '0' || c > '9') break
                                    if (octet == 0 && octetStart != i) {
                                        return null // Leading zeros are not allowed.
                                    }
                                    octet = octet * 10 + c.code - '0'.code
                                    if (octet > 255) {
                                        return null // Out of range.
                                    }
                                    i++
                                }
                                if (i - octetStart == 0) {
                                    return null // No digits.
                                }
                                address[octetIndex++] = octet.toByte()
                                octetStart = i
                            }
                            // Four octets starting at b - 2 end at b + 2; any other count means a
                            // malformed tail.
                            if (octetIndex != b + 2) {
                                return null // Not exactly four octets.
                            }
                            b += 2
                            // An IPv4 tail must end the address, so parsing stops here.
                            break
                        }

                        // Wrong delimiter.
                        return null
                    }
                }

                // Read a group, one to four hex digits.
                var value = 0
                groupOffset = pos
                while (pos < limit) {
                    val hexDigit: Int =
                        Character.digit(input!![pos], 16)
                    if (hexDigit == -1) break
                    // Reading stops at the first non-hex character. Groups of five or more digits
                    // are rejected below, so the stored value never exceeds 0xffff.
                    value = (value shl 4) + hexDigit
                    pos++
                }
                val groupLength: Int = pos - (groupOffset)
                if (groupLength == 0 || groupLength > 4) {
                    return null // Group is the wrong size.
                }

                // We've successfully read a group. Assign its value to our byte array.
                address[b++] = ((value and 0xff00) ushr 8).toByte()
                address[b++] = (value and 0xff).toByte()
            }

            // All done. If compression happened, we need to move bytes to the right place in the
            // address. Here's a sample:
            //
            //      input: "1111:2222:3333:4444::7777:8888"
            //     before: { 11, 11, 22, 22, 33, 33, 44, 44, 77, 77, 88, 88, 00, 00, 00, 00 }
            //   compress: 8
            //          b: 12
            //      after: { 11, 11, 22, 22, 33, 33, 44, 44, 00, 00, 00, 00, 77, 77, 88, 88 }
            //
            if (b != address.size) {
                if (compress == -1) {
                    return null // Address didn't have compression or enough groups.
                }
                // For "::1", compress is 2 and b is 4. The single group at bytes 2 and 3 moves to
                // bytes 14 and 15, and bytes 2 to 13 are zeroed, while bytes 0 and 1 remain the
                // reserved zero group.
                System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
                Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
            }
            // getByAddress with a byte array does no name lookup. For an IPv4-mapped address Java
            // returns an Inet4Address, which n detects by its four-byte array.
            return InetAddress.getByAddress(address)
        }

        // Maps each character of a fixed digit string. Lowercase letters shift forward two places,
        // wrapping so that y becomes a and z becomes b. Digits shift two places, wrapping so that
        // 8 becomes 0 and 9 becomes 1. Other characters stay unchanged, and a shifted letter
        // cannot fall into the digit range.
        @JvmStatic
        fun g(): String {
            val msg = "111111"
            val msg_len = msg.lowercase()
            val chars = StringBuffer()
            val size = msg.length
            for (count in 0 until size) {
                var i = msg_len.toCharArray()[count].code
                if (i >= 97 && i <= 122) {
                    i += 2
                    i = i.toChar().code
                    if (i > 122) {
                        i -= 26
                        i = i.toChar().code
                    }
                }
                if (i >= 48 && i <= 57) {
                    i += 2
                    i = i.toChar().code
                    if (i > 57) {
                        i -= 10
                        i = i.toChar().code
                    }
                }
                chars.append(i.toChar())
            }

            return chars.toString()
        }

        // Null-safe equality: identical references, including two nulls, give true. Otherwise the
        // result is o1.equals(o2) when o1 is non-null, and false when o1 is null.
        @JvmStatic
        fun h(
            o1: Any?,
            o2: Any?,
        ): Boolean {
            return o1 === o2 || o1 != null && o1 == o2
        }

        // Returns the instantaneous battery current from BatteryManager, which Android gives in
        // microamperes, with the sign showing whether current flows in or out. It returns 1.0 if
        // the service cast or the property read throws.
        @JvmStatic
        fun i(context: Context): Double {
            var batteryCapacity = 1.0
            try {
                val mBatteryManager =
                    context.getSystemService(Context.BATTERY_SERVICE) as android.os.BatteryManager
                val chargeCounter =
                    mBatteryManager.getIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
                batteryCapacity = chargeCounter.toDouble()
            } catch (ex: Exception) {
                // Keeps the default value when the property cannot be read.
            }
            return batteryCapacity
        }

        // Builds a BatteryInfo from the sticky ACTION_BATTERY_CHANGED intent, which
        // registerReceiver returns when given a null receiver, plus a capacity figure and the
        // current from i. The !! on intent throws if no such sticky broadcast exists.
        @JvmStatic
        fun j(context: Context): BatteryInfo {
            var batteryInfo: BatteryInfo
            val intent = context.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            val health = intent!!.getIntExtra(BatteryManager.EXTRA_HEALTH, 1)
            var strHealth = "Unknown"
            // Health values not listed here, including the default 1 used when the extra is
            // absent, keep the text Unknown.
            when (health) {
                BatteryManager.BATTERY_HEALTH_GOOD -> strHealth = "Good"
                BatteryManager.BATTERY_HEALTH_OVERHEAT -> strHealth = "Overheat"
                BatteryManager.BATTERY_HEALTH_DEAD -> strHealth = "Dead"
                BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> strHealth = "Over Voltage"
                BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> strHealth =
                    "Unspecified Failure"
            }

            val level = intent!!.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            var result: Double
            var powerProfile: Any
            val mPowerProfileClass: Class<*>
            var mPowerProfileConstructor: Constructor<*>
            try {
                // PowerProfile is reached by reflection because it is not a public class. Any
                // failure along the chain falls back to the charge counter below.
                mPowerProfileClass = Class.forName("com.android.internal.os.PowerProfile")
                mPowerProfileConstructor = mPowerProfileClass.getConstructor(Context::class.java)
                powerProfile = mPowerProfileConstructor.newInstance(context)
                val mPowerProfileClassMethod = mPowerProfileClass.getMethod("getBatteryCapacity")
                // The cast throws if the method does not return a Double; the catch below handles
                // that like any other reflection failure.
                result = mPowerProfileClassMethod.invoke(powerProfile) as Double
            } catch (e: Exception) {
                e.printStackTrace()
                // Without PowerProfile the full capacity is worked out from the charge left
                // (CHARGE_COUNTER, in µAh) and the level: 2_000_000 µAh at 50 % gives 4000 mAh.
                // With neither, 1.0 stays.
                val chargeLeft = (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
                    .getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
                result = if (chargeLeft > 0 && level > 0) chargeLeft / 1000.0 * 100 / level else 1.0
            }
            // Truncates the capacity to whole units, so 4000.7 becomes 4000.
            val mcurrent = result.toInt()
            // Integer math on the level percentage, e.g. level 50 and capacity 4000 give 2000.
            // A missing level of -1 makes the result negative.
            val current = level * mcurrent / 100

            // Absent extras fall back to Unknown for technology and to -1 for voltage and status.
            val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: "Unknown"

            val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)

            val statusParam = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            Log.i("", "getBatteryInfo----$statusParam")
            // i returns microamperes, so dividing by 1000 gives milliamperes; if i fails, its
            // fallback of 1.0 becomes 0.001.
            val chargeCounter =
                i(context) / 1000
            // A full battery is counted together with one that is charging.
            val isCharging: Boolean =
                statusParam == BatteryManager.BATTERY_STATUS_CHARGING || statusParam == BatteryManager.BATTERY_STATUS_FULL
            batteryInfo =
                BatteryInfo(
                    isCharging,
                    strHealth,
                    chargeCounter,
                    level,
                    current,
                    mcurrent,
                    technology,
                    voltage
                )
            return batteryInfo
        }

        // Returns the result of a future that must already be done and throws
        // IllegalStateException otherwise. Because the future is done, get does not block. An
        // interrupt during get is recorded and the call retried, and the finally block sets the
        // thread's interrupt flag again so callers still see it. ExecutionException or
        // CancellationException from get propagate unchanged.
        @JvmStatic
        fun k(future: Future<*>): Any? {
            var interrupted = false
            try {
                if (!future.isDone) {
                    throw IllegalStateException(
                        String.format("Future was expected to be done: %s", future)
                    )
                }
                while (true) {
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        // Opens a private SharedPreferences file with a fixed name. It uses the application
        // context when that is non-null, otherwise the given context.
        @JvmStatic
        fun l(context: Context): SharedPreferences {
            val appContext = context.applicationContext
            return (appContext ?: context).getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
        }

        // Writes the element through Gson's built-in JsonElement adapter, so the writer's own
        // settings, such as indentation and lenience, apply. IOException from the writer
        // propagates.
        @JvmStatic
        @Throws(IOException::class)
        fun o(
            writer: JsonWriter?,
            value: JsonElement?,
        ) {
            TypeAdapters.JSON_ELEMENT.write(writer, value)
        }
    }

}
