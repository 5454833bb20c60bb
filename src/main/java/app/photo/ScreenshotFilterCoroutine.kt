package app.photo

import android.content.Context
import pro.clean.greatful.cleaner.ui.img.PhotoViewModel

// 负责从照片列表中筛选截图
class ScreenshotFilterCoroutine(val viewModel: PhotoViewModel, val context: Context) {

    /**
     * If deleteEvent holds null, neither the count nor the selection is set.
     */
    suspend fun invokeSuspend() {
        // 列表为空时先加载照片
        if (viewModel.deleteEvent.value?.isEmpty() == true) {
            viewModel.loadPhotos(context).join()
        }

        // 筛选出名称包含 "screenshot" 的图片
        val screenshots = viewModel.deleteEvent.value?.filter {
            // Throws on a null name; matching ignores case, so "Screenshot_…" counts.
            it.name!!.contains("screenshot", ignoreCase = true)
        }

        if (screenshots != null) viewModel.selectedCount.set(screenshots.size)
        if (screenshots != null) viewModel.screenshotPhotos.set(screenshots)
    }
}
