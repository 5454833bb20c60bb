/*
 * Holds observable photo lists, counters and events for the photo screens, and starts photo
 * loading and the day-grouped details screen. loadPhotos runs LoadImagesTask on the IO dispatcher
 * inside viewModelScope and passes it this model. openDayGroups groups a list by calendar day and
 * builds header and photo rows from the groups. It then hands those rows and the sort mode's label
 * to PhotoDetailsLauncher.
 */
package pro.clean.greatful.cleaner.ui.img

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.databinding.ObservableField
import app.photo.LoadImagesTask
import app.photo.PhotoSortMode
import com.bumptech.glide.d
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.PhotoDetailsLauncher
import observers.EventLiveData
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import pro.clean.greatful.cleaner.data.bean.SizeGroupedData
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

class PhotoViewModel : BaseViewModel() {
    val allPhotos = ObservableField(ArrayList<DocumentInfo>())
    val photos = ObservableField(ArrayList<DocumentInfo>())
    val selectedPhotos = ObservableField(ArrayList<DocumentInfo>())
    val groupedPhotos = ObservableField(ArrayList<DocumentInfo>())
    val photoCount = ObservableField(0)
    val selectedCount = ObservableField(0)
    val deletedCount = ObservableField(0)
    val scanCount = ObservableField(0)
    val recentPhotos = ObservableField<List<DocumentInfo>>(ArrayList())
    val screenshotPhotos = ObservableField<List<DocumentInfo>>(ArrayList())
    val repeatPhotos = ObservableField<List<DocumentInfo>>(ArrayList())
    val deleteEvent = EventLiveData<List<DocumentInfo>>()
    val scanEvent = EventLiveData<List<SizeGroupedData>?>()
    val refreshEvent = EventLiveData<List<SizeGroupedData>?>()
    val deleteVisible = ObservableField(true)
    val spanCount = ObservableField(2)
    val rewardEvent = EventLiveData<Any>()


    companion object {


        @JvmStatic
        fun openDayGroups(
            context: Context,
            type: String,
            from: PhotoSortMode,
            list: List<DocumentInfo>?
        ) {

            var map: LinkedHashMap<String, MutableList<DocumentInfo>>? = null
            if (list != null) {
                map = list.groupByTo(LinkedHashMap()) {
                    // time is in seconds, and Date expects milliseconds. For example, 86,400
                    // becomes 86,400,000 ms, one day after the epoch, and is formatted in the
                    // device's default time zone and locale.
                    val timeStamp = it.time * 1000
                    val simpleDateFormat = SimpleDateFormat("MM/dd yyyy")
                    val date = Date(timeStamp)
                    simpleDateFormat.format(date)
                }
            }

            val tempData = ArrayList<DocumentInfo>()

            map?.entries?.forEach {
                if (it.key != null && it.value.isNotEmpty()) {
                    // The header has dataType 1, the day label as its title (what the header row
                    // shows) and the time of the day's first photo.
                    tempData.add(
                        DocumentInfo(
                            title = it.key,
                            time = it.value.first().time,
                            dataType = 1
                        )
                    )
                    it.value.forEach { dataCell ->
                        tempData.add(dataCell.copy())
                    }
                }
            }

            Log.i("", "currentInfos---getDayData-${tempData.size}")

            // The same label goes into the event name passed to d.t and to the launcher.
            d.t("enter_${from.label}")
            PhotoDetailsLauncher.start(
                context,
                type,
                tempData,
                from.label
            )
        }


    }


    /**
     * The returned job ends once the loaded list is deleteEvent's value, so a caller that joins it
     * reads the new list.
     */
    fun loadPhotos(
        context: Context
    ): Job {
        // Each call launches a new load, and earlier loads are not cancelled here. All of them end
        // when viewModelScope is cancelled.
        return viewModelScope.launch(Dispatchers.IO) {
            LoadImagesTask(
                context,
                this@PhotoViewModel
            ).load()
        }
    }


}
