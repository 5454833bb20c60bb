/*
 * Sorts the view model's photos into four size buckets and posts one titled group for each bucket
 * that has photos to refreshEvent, ordered from largest to smallest. invokeSuspend waits for
 * loadPhotos when the list is empty, then walks deleteEvent once, collecting each bucket's photos
 * and byte total. createSizeGroup turns a bucket into a SizeGroupedData with up to four preview
 * paths.
 */
package app.photo

import android.content.Context
import android.util.Log
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import pro.clean.greatful.cleaner.data.bean.SizeGroupedData
import pro.clean.greatful.cleaner.ui.img.PhotoViewModel

// 负责按文件大小把照片分组
class SizeGroupingCoroutine(val viewModel: PhotoViewModel, val context: Context) {

    suspend fun invokeSuspend() {
        // 列表为空时先加载照片
        if (viewModel.deleteEvent.value?.isEmpty() == true) {
            // join suspends until loading finishes, so the grouping below sees the loaded list
            // rather than the empty one.
            viewModel.loadPhotos(context).join()
        }

        val group1 = ArrayList<DocumentInfo>()
        var group1Size = 0L
        val group2 = ArrayList<DocumentInfo>()
        var group2Size = 0L
        val group3 = ArrayList<DocumentInfo>()
        var group3Size = 0L
        val group4 = ArrayList<DocumentInfo>()
        var group4Size = 0L
        // The ranges cover every size exactly once: a file of exactly 15728640 bytes lands in
        // group2, not group1, and one of exactly 3145728 bytes lands in group2, not group3. If
        // value is null, nothing is grouped and an empty list is posted.
        viewModel.deleteEvent.value?.forEach {
            if (it.size > 15 * 1024 * 1024) {
                group1.add(it)
                group1Size += it.size
            } else if (it.size in 3145728L..15728640L) {
                group2.add(it)
                group2Size += it.size
            } else if (it.size in 1048576L until 3145728L) {
                group3.add(it)
                group3Size += it.size
            } else if (it.size < 1 * 1024 * 1024) {
                group4.add(it)
                group4Size += it.size
            }
        }


        Log.i(
            "",
            "veryLargeImages--$group1Size --$group2Size --$group3Size --$group4Size"
        )
        val allSizeGroup = ArrayList<SizeGroupedData>()
        // The size check leaves out buckets whose photos are all zero bytes.
        if (group1.isNotEmpty() && group1Size > 0) {
            Log.i("sizeInfos", "sizeInfos---1" + group1.size)
            allSizeGroup.add(
                createSizeGroup(
                    group1Size, context.getString(R.string.massive_pictures), group1
                )
            )
        }
        if (group2.isNotEmpty() && group2Size > 0) {
            Log.i("sizeInfos", "sizeInfos---2" + group2.size)
            allSizeGroup.add(
                createSizeGroup(
                    group2Size, context.getString(R.string.large_pictures), group2
                )
            )
        }
        if (group3.isNotEmpty() && group3Size > 0) {
            Log.i("sizeInfos", "sizeInfos---3" + group3.size)
            allSizeGroup.add(
                createSizeGroup(
                    group3Size, context.getString(R.string.medium_pictures), group3
                )
            )
        }
        if (group4.isNotEmpty() && group4Size > 0) {
            Log.i("sizeInfos", "sizeInfos---3" + group4.size)
            allSizeGroup.add(
                createSizeGroup(
                    group4Size, context.getString(R.string.small_pictures), group4
                )
            )
        }
        viewModel.refreshEvent.postValue(allSizeGroup)
    }

    companion object {
        // 取前四张图片的路径作为分组预览
        private fun createSizeGroup(
            group1Size: Long,
            title: String,
            list: ArrayList<DocumentInfo>,
        ): SizeGroupedData {
            // Missing previews become empty strings, so a two-photo bucket gets two paths and two
            // "" values.
            val first = list.getOrNull(0)?.path
            val second = list.getOrNull(1)?.path
            val three = list.getOrNull(2)?.path
            val four = list.getOrNull(3)?.path
            return SizeGroupedData(
                title,
                first ?: "",
                second ?: "",
                three ?: "",
                four ?: "",
                list,
                group1Size,
                1,
            )
        }
    }
}
