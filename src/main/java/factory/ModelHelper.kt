package factory

import observers.EventLiveData

/** State that every screen's view model carries: whether notifications are allowed. */
class ModelHelper {
    val notificationAllow = EventLiveData<Boolean>()
}
