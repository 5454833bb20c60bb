/*
 * Gathers scan hits into Ref holders owned by the caller, so the total and the list keep growing
 * across calls. onFoundItem adds each non-null hit's size to the running total and appends the hit
 * to the list. notifyScanDone then posts the total and a sectioned row list to the view model,
 * using whatever has been added by then. Both results go through postValue, so they can be sent
 * from a background thread.
 */
package app.clean.callbacks

import android.content.Context
import android.util.Log
import java.util.ArrayList
import java.util.stream.Collectors
import kotlin.jvm.internal.Ref
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.CleanFileTrashInfo
import pro.clean.greatful.cleaner.ui.clean.CleanViewModel
import similarimage.SortComparator
import scan.ScanCallback

/** Collects file-trash scan hits, grouping them by type when the scan completes. */
class ScanResultCollector(
    private val totalSize: Ref.LongRef,
    private val trashList: Ref.ObjectRef<MutableList<CleanFileTrashInfo>>,
    private val viewModel: CleanViewModel,
    private val context: Context
) : ScanCallback {
    /**
     * This builds one section per type: a header row (dataType 1), that type's rows sorted by
     * SortComparator(9), then a footer row (dataType 2). For example, two types with 3 and 2 hits
     * give 9 rows.
     */
    override fun notifyScanDone() {
        Log.i("", "onFoundItem----notifyScanDone")
        viewModel.totalSize.postValue(totalSize.element)
        for (fileTrashInfo in trashList.element) {
            Log.i(
                "",
                "onFoundItem----" + totalSize.element + "----" + fileTrashInfo.type
            )
        }
        // Collectors.groupingBy builds a HashMap, so sections follow its key iteration order, not
        // the order in which hits arrived.
        val groupedMap = trashList.element.stream()
            .collect(Collectors.groupingBy(TrashTypePropertyRef.instance))
        val data: MutableList<CleanFileTrashInfo> = ArrayList()
        for (type in groupedMap.keys) {
            // Any type other than 1000, 1001, 1003 or 1004 falls back to the temp-file label,
            // which is also the label for 1004.
            var str = context.getString(R.string.clean_category_temp_file)
            when (type) {
                1000 -> str =
                    context.getString(R.string.clean_category_cache_trash)
                1001 -> str =
                    context.getString(R.string.clean_category_unuseful_apk)
                1003 -> str =
                    context.getString(R.string.clean_category_log_file)
                1004 -> str =
                    context.getString(R.string.clean_category_temp_file)
            }
            // Section header row
            data.add(CleanFileTrashInfo(type = type, typeStr = str, dataType = 1))
            groupedMap[type]?.let { list ->
                val sortedList = list.sortedWith(SortComparator(9))
                data.addAll(sortedList)
            }
            // Section footer row
            data.add(CleanFileTrashInfo(dataType = 2))
        }
        viewModel.scanDoneEvent.postValue(data)
    }

    override fun onFoundItem(fileTrashInfo: CleanFileTrashInfo?) {
        // A null hit is dropped without changing the total.
        val data = fileTrashInfo ?: return
        totalSize.element = totalSize.element + data.size
        trashList.element.add(data)
    }
}
