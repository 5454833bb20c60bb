package observers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-off events: each observer registered with observeEvent receives every value
 * once, through a OneShotObserver that checks and sets its flag in handled.
 */
class EventLiveData<T> : MutableLiveData<T>() {

    val handled = HashMap<Int, Boolean>()

    private var nextKey = 0

    fun observeEvent(owner: LifecycleOwner, observer: Observer<in T>) {
        val key = nextKey++
        handled[key] = false
        observe(owner, OneShotObserver(this, key, observer))
    }

    /** A new value is pending again for every observer. postValue ends up here too. */
    override fun setValue(value: T) {
        handled.keys.forEach { handled[it] = false }
        super.setValue(value)
    }
}
