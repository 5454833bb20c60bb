package observers

import androidx.lifecycle.MutableLiveData

/** LiveData that hands every observer each value, as LiveData does (unlike EventLiveData). */
class EventSource : MutableLiveData<Any>()
