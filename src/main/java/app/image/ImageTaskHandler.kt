/*
 * Reuses two fields in different roles depending on which caller builds the instance. As a Glide
 * transcoder it compresses a bitmap to bytes, with target as the format and mode as the quality.
 * As a counter, increment and decrement share the instance lock and run target as a Runnable when
 * the count reaches zero. As a dialog callback, mode 0 treats target as the image screen, which on
 * confirm either deletes the photo or starts compressing it, while other modes treat target as a
 * fragment to flag on dismiss. Calling a role that does not match how the fields were set fails on
 * a cast.
 */
package app.image

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import config.Policy
import config.PolicyConfig
import scan.DialogCallback
import ui.my.MyFragment
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.photo.CompressImageJob
import app.prefs.SpUtilsProvider
import pro.clean.greatful.cleaner.ui.img.ImageAc

class ImageTaskHandler(@JvmField var target: Any?, @JvmField var mode: Int) : ResourceTranscoder<Bitmap, ByteArray>, DialogCallback {

    /**
     * Kind 2 pairs Policy.DEFAULT with mode 0 for createModel, and kind 3 leaves target null with
     * a zero count. Any other kind gives JPEG at quality 100 for transcode.
     */
    constructor(kind: Int) : this(null, 0) {
        when (kind) {
            2 -> target = Policy.DEFAULT
            3 -> mode = 0
            else -> {
                target = Bitmap.CompressFormat.JPEG
                mode = 100
            }
        }
    }

    override fun transcode(asset: Resource<Bitmap>, resPool: Options): Resource<ByteArray> {
        val data = asset.get()
        val baos = ByteArrayOutputStream()
        // Bitmap.compress takes a quality from 0 to 100, and target must be a CompressFormat or
        // the cast throws.
        data.compress(this.target as Bitmap.CompressFormat, this.mode, baos)
        // The bitmap resource is recycled once its bytes are written, so the asset must not be
        // read after this call.
        asset.recycle()
        return BytesResource(baos.toByteArray())
    }

    // Runs the target Runnable once the count drops to zero
    @Synchronized
    fun decrement() {
        // Example: two increments from 0 give 2, then decrements give 1 (nothing runs) and 0 (the
        // Runnable runs). Any later call, at or below zero, runs it again.
        if (--this.mode <= 0) {
            val r = target as Runnable?
            if (r != null) {
                r.run()
            }
        }
    }

    override fun onDismiss() {
        when (this.mode) {
            0 -> {
            }
            else -> {
                // Any non-zero mode requires a MyFragment target.
                val fragment = this.target as MyFragment
                fragment.mViewModel.dialogDismissed.set(true)
            }
        }
    }

    override fun onCancel() {
    }

    override fun onConfirm() {
        when (this.mode) {
            0 -> {
                val activity = this.target as ImageAc
                // A null compressMode also takes the compress branch, because only an explicit
                // false leads to deletion.
                if (activity.mViewModel.compressMode.get() == false) {
                    // The total cleaned so far grows by the size of the photo to delete.
                    val number: Number? = SpUtilsProvider.getSpUtils().getLong("clean_total", 0L)
                    if (number != null) {
                        // The total grows before the delete result is known. Example: a stored
                        // 1000 plus a 250-byte image gives 1250, and a missing size adds 0.
                        val longValue = number.toLong() + (activity.imageInfo?.size ?: 0L)
                        SpUtilsProvider.getSpUtils().putLong2(longValue, "clean_total")
                    }
                    val info = activity.imageInfo
                    if (info != null) {
                        val path = info.path
                        if (path != null) {
                            // From Android Q on, the MediaStore row matching the file path is
                            // removed. Before that, the file itself is deleted. Either way the
                            // outcome goes back to the caller as the isDelete extra.
                            val deleted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                activity.contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data = ?", arrayOf(path)) > 0
                            } else {
                                File(path).delete()
                            }
                            val intent = Intent()
                            intent.putExtra("isDelete", deleted)
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                    }
                } else {
                    val info = activity.imageInfo
                    if (info != null) {
                        val path = info.path
                        if (path != null) {
                            val model = activity.mViewModel
                            // The !! throws if no compression ratio has been set.
                            val quality = activity.mViewModel.compressRatio.get()!!
                            // viewModelScope cancels the job when the view model is cleared, and
                            // Dispatchers.IO keeps the file work off the main thread.
                            model.viewModelScope.launch(Dispatchers.IO) {
                                CompressImageJob(path, quality, activity, model).execute()
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    fun createModel(): PolicyConfig {
        // Only valid when target holds a Policy, as set up by kind 2 through create.
        return PolicyConfig(this.mode, this.target as Policy)
    }

    @Synchronized
    fun increment() {
        this.mode++
    }

    companion object {
        @JvmStatic
        fun create(): ImageTaskHandler {
            return ImageTaskHandler(2)
        }
    }
}
