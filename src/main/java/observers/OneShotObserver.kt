/*
 * Delivers the owner's current value to the wrapped observer at most once per key, by flagging the
 * key in the owner's shared handled map.
 */
package observers

import androidx.lifecycle.Observer

class OneShotObserver(
    val owner: EventLiveData<*>,
    val key: Int,
    val observer: Observer<*>,
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // The !! throws a NullPointerException if this key was never given an entry in handled.
        val hasBeenHandled = owner.handled[key]!!

        if (!hasBeenHandled) {
            owner.handled[key] = true
            (observer as Observer<Any?>).onChanged(owner.value)
        }
    }

}
