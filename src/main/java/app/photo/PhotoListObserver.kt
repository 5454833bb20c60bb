/*
 * Reacts to the photo view model's list events, choosing its work by the position it was built
 * with. Position 0 starts three separate IO coroutines, which may finish in any order, and then
 * calls updateTab. Those coroutines fill recentPhotos, run ScreenshotFilterCoroutine and fill
 * repeatPhotos. Any other position puts the received SizeGroupedData list into the fragment's
 * adapter; positions 1 and 2 differ only in span count.
 */
package app.photo

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.protobuf.t5_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import pro.clean.greatful.cleaner.data.bean.SizeGroupedData
import java.io.File

class PhotoListObserver(val position: Int, val fragment: PhotoFragment) :
    Observer<List<*>?> {
    override fun onChanged(sizeInfos: List<*>?) {
        when (position) {
            0 -> {
                // Photos taken within the last 30 days
                fragment.activity?.let { ac ->
                    val model = fragment.mViewModel
                    model.viewModelScope.launch(Dispatchers.IO) {
                        // 30 × 86400 seconds.
                        val recentSeconds = 2592000L
                        // When the list is null rather than empty, nothing is loaded, recent stays
                        // null, and neither field below is set.
                        if (model.deleteEvent.value?.isEmpty() == true) {
                            model.loadPhotos(ac).join()
                        }
                        // Timestamps are in seconds, so now is divided by 1000. The test is
                        // strict, so a photo exactly 2592000 seconds old is dropped.
                        val recent = model.deleteEvent.value?.filter { info ->
                            info.time > System.currentTimeMillis() / 1000 - recentSeconds
                        }
                        if (recent != null) {
                            model.photoCount.set(recent.size)
                        }
                        if (recent != null) {
                            model.recentPhotos.set(recent)
                        }
                    }
                }
                fragment.activity?.let { ac ->
                    val model = fragment.mViewModel
                    model.viewModelScope.launch(Dispatchers.IO) {
                        ScreenshotFilterCoroutine(model, ac).invokeSuspend()
                    }
                }
                // Existing files that share their size with another file
                fragment.activity?.let { ac ->
                    val model = fragment.mViewModel
                    model.viewModelScope.launch(Dispatchers.IO) {
                        if (model.deleteEvent.value?.isEmpty() == true) {
                            model.loadPhotos(ac).join()
                        }
                        val existing = model.deleteEvent.value?.filter { info ->
                            val path = info.path
                            // Each check touches the file system. Empty, pathless or missing files
                            // never count.
                            info.size > 0L && !path.isNullOrBlank() && File(path).run { exists() && isFile }
                        }
                        // Files are grouped by equal byte size alone, and a size held by only one
                        // file is dropped.
                        val duplicateGroups = existing
                            ?.groupBy { it.size }
                            ?.filter { it.value.size > 1 }
                        val duplicates = ArrayList<DocumentInfo>()
                        var totalSize = 0L
                        // Example: three files of 4096 bytes form one group. Its first file gets
                        // title "3 Repeat" and shaA "4096", three copies with shaA "4096" are
                        // added, and deletedCount becomes 3.
                        duplicateGroups?.forEach { (size, group) ->
                            // The group's label goes in title and its key (the size) in shaA.
                            group.firstOrNull()?.let { first ->
                                first.title = "${group.size} Repeat"
                                first.shaA = size.toString()
                            }
                            // The first file was changed in place before copying. That alters the
                            // object in deleteEvent's list too, and its copy carries the label.
                            for (info in group) {
                                duplicates.add(info.copy(shaA = size.toString()))
                            }
                            totalSize += group.sumOf { it.size }
                        }
                        model.deletedCount.set(duplicates.size)
                        model.repeatPhotos.set(duplicates)
                    }
                }

                // updateTab runs at once, without waiting for the coroutines above.
                if (fragment.context != null) {
                    fragment.updateTab()
                }
            }

            1 -> {
                fragment.mViewModel.spanCount.set(2)
                fragment.adapter.run {
                    // scanEvent must carry a List<SizeGroupedData>, otherwise this unchecked cast
                    // fails at use. setList also redraws the list.
                    setList(sizeInfos as List<SizeGroupedData>?)
                    // The empty view is inflated against the adapter's recyclerView without being
                    // attached, and it is set again on every event.
                    setEmptyView(
                        LayoutInflater.from(fragment.context)
                            .inflate(R.layout.layout_empty, recyclerView, false)
                    )
                }
            }

            else -> {
                // This branch serves position 2 and any other number.
                if (sizeInfos != null) {
                    for (sizeInfo in sizeInfos as List<SizeGroupedData>) {
                        t5_2.D(StringBuilder("sizeInfos---"), sizeInfo.firstPath, "sizeInfos")
                    }
                }
                fragment.mViewModel.spanCount.set(0)
                fragment.adapter.run {
                    setList(sizeInfos as List<SizeGroupedData>?)
                    setEmptyView(
                        LayoutInflater.from(fragment.context)
                            .inflate(R.layout.layout_empty, recyclerView, false)
                    )
                }
            }
        }
    }
}
