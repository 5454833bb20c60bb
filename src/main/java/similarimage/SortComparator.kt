/*
 * Orders objects for sorting: the mode passed to the constructor picks both the type that the two
 * arguments are cast to and the key that is compared. Arguments of another type throw
 * ClassCastException, and any mode outside 0 to 7 falls to the last branch.
 */
package similarimage

import android.os.Message
import android.view.View
import java.io.File
import media.MediaItem
import pro.clean.greatful.cleaner.data.bean.AppUsageInfo
import pro.clean.greatful.cleaner.data.bean.CleanFileTrashInfo

class SortComparator(private val mode: Int) : Comparator<Any?> {
    override fun compare(lhs: Any?, rhs: Any?): Int {
        return when (mode) {
            // larger items first
            0 -> {
                val l = lhs as MediaItem
                val r = rhs as MediaItem
                if (l.size > r.size) {
                    -1
                } else if (l.size == r.size) {
                    0
                } else {
                    1
                }
            }
            1 -> {
                val l = lhs as MediaItem
                val r = rhs as MediaItem
                // added holds seconds as text, so it is compared as a number.
                l.added.toLong().compareTo(r.added.toLong())
            }
            // newest files first
            2 -> {
                val l = lhs as File
                val r = rhs as File
                // The difference between the two times is reduced to its sign, so the result stays
                // within Int even for large gaps.
                val cp = r.lastModified() - l.lastModified()
                if (cp == 0L) {
                    0
                } else if (cp < 0) {
                    -1
                } else {
                    1
                }
            }
            3 -> {
                val f1 = lhs as View
                val f2 = rhs as View
                // Ascending by top, so views higher on screen come first.
                f1.top - f2.top
            }
            4 -> {
                val f1 = lhs as Message
                val f2 = rhs as Message
                // Ascending by when, the time each message is due.
                compareValues(f1.`when`, f2.`when`)
            }
            5 -> {
                // Natural order, so both arguments must be Comparable with each other.
                val f1 = lhs as Comparable<Any?>
                val f2 = rhs as Comparable<Any?>
                f1.compareTo(f2)
            }
            // compares strings from the fifth character on, then by length
            6 -> {
                val s1 = lhs as String
                val s2 = rhs as String
                val minLength = Math.min(s1.length, s2.length)
                // Example: "abcdX" and "zzzzA" first differ at index 4, and 'X' is greater than
                // 'A', giving 1. Strings of up to four characters compare by length alone.
                for (index in 4 until minLength) {
                    val c1 = s1[index]
                    val c2 = s2[index]
                    if (c1 == c2) {
                        continue
                    }
                    if (c1.compareTo(c2) >= 0) {
                        return 1
                    }
                    return -1
                }
                if (s1.length == s2.length) {
                    0
                } else if (s1.length < s2.length) {
                    -1
                } else {
                    1
                }
            }
            7 -> {
                // rhs and lhs are swapped, so a larger launchCount comes first. Mode 8 and the
                // last branch use the same swap for foreground time and for size.
                val l = rhs as AppUsageInfo
                val r = lhs as AppUsageInfo
                compareValues(l.launchCount, r.launchCount)
            }
            8 -> {
                val l = rhs as AppUsageInfo
                val r = lhs as AppUsageInfo
                compareValues(l.totalTimeInForeground, r.totalTimeInForeground)
            }
            else -> {
                val l = rhs as CleanFileTrashInfo
                val r = lhs as CleanFileTrashInfo
                compareValues(l.size, r.size)
            }
        }
    }
}
