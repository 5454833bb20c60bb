/*
 * Pairs a Mutex with an optional Subscriber, equal to another Dependency only when both match.
 */
package session

import kotlinx.coroutines.sync.Mutex
import subscribers.Subscriber

class Dependency(val mutex: Mutex) {
    /**
     * equals and hashCode read this mutable field, so changing it while the object is a hash key
     * loses the entry.
     */
    var subscriber: Subscriber? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dependency) return false

        if (mutex != other.mutex) return false
        if (subscriber != other.subscriber) return false

        return true
    }

    override fun hashCode(): Int {
        return mutex.hashCode() * 31 + (subscriber?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Dependency(mutex=$mutex, subscriber=$subscriber)"
    }
}
