/*
 * Handles two kinds of results for the photo fragment and the clicks on its group list. With
 * action 0, the result of the all-files-access request is ignored, and the fragment loads or opens
 * similar photos only if access is now held. Any other action expects a permission map from a
 * multiple-permission request. A grid item click opens the day groups for that group, sorted by
 * time on tab 0 and by scale on any other tab.
 */
package app.photo

import android.view.View
import androidx.activity.result.ActivityResultCallback
import ads.interstitial.InterstitialManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import pro.clean.greatful.cleaner.data.bean.SizeGroupedData
import pro.clean.greatful.cleaner.ui.img.PhotoViewModel

class PhotoFragmentResultListener(
    val fragment: PhotoFragment,
    val action: Int,
): ActivityResultCallback<Any?>, OnItemClickListener {
    override fun onActivityResult(result: Any?) {
        when (action) {
            0 -> {
                fragment.context?.let { ctx ->
                    if (InterstitialManager.hasAllFilesAccess(ctx)) {
                        fragment.loadOrOpenSimilar()
                    }
                }
            }
            else -> {
                // Every entry must be granted. An empty map counts as not granted, and a null
                // result throws.
                val granted = (result as Map<*, *>?)!!
                var allGranted = granted.isNotEmpty()
                granted.entries.forEach {
                    // Each value is cast to Boolean, so a map like READ to true and WRITE to false
                    // leaves allGranted false.
                    if (!(it.value as Boolean)) {
                        allGranted = false
                    }
                }
                if (allGranted) {
                    fragment.loadOrOpenSimilar()
                }
            }
        }
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = fragment.adapter.data[position]
        val sortType = if (fragment.tabIndex == 0) PhotoSortMode.PHOTO_TIME else PhotoSortMode.PHOTO_SCALE

        // Nothing opens while the fragment is detached from its activity.
        fragment.activity?.let {
            // The clicked item must be a SizeGroupedData, or this cast throws.
            val grouped = data as SizeGroupedData
            PhotoViewModel.openDayGroups(it, grouped.title, sortType, grouped.infos as List<DocumentInfo>)
        }
    }
}
