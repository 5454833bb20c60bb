/*
 * Routes list clicks and one activity result for several screens through a single class, casting
 * owner to the screen that kind or the callback type selects. On the big-file list it keeps the
 * view model's scannedSize in step with each check toggle and reuses one details dialog per
 * activity. On the photo list it toggles selection, opens a compress dialog for delete, or opens
 * the image viewer. Home item clicks post the function's actionType, and the activity result drops
 * an uninstalled app from the virus list.
 */
package app.file.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.dialog.CompressDialog
import app.dialog.FileDetailsDialog
import app.home.HomeFragment
import app.binding2.FileDetailsBinding
import app.compat.formatBytes
import app.photo.PhotoDetailsClickListener
import com.bumptech.glide.d
import com.bumptech.glide.g_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import ads.manager.Logger2
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import pro.clean.greatful.cleaner.data.bean.FunctionInfo
import pro.clean.greatful.cleaner.data.bean.virus.VirusInfo
import pro.clean.greatful.cleaner.ui.file.BigDocumentManagerAc
import pro.clean.greatful.cleaner.ui.img.ImageAc
import pro.clean.greatful.cleaner.ui.img.PhotoDetailsAc
import pro.clean.greatful.cleaner.ui.main.MainViewModel
import pro.clean.greatful.cleaner.ui.virus.KillVirusAc
import pro.clean.greatful.cleaner.ui.virus.VirusModel

/**
 * Child clicks: kind 0 serves [BigDocumentManagerAc], any other kind serves [PhotoDetailsAc].
 * Item clicks serve [HomeFragment], activity results serve [KillVirusAc].
 */
class ClickListeners(
    val owner: Any,
    val kind: Int,
) : OnItemChildClickListener,
    OnItemClickListener,
    ActivityResultCallback<Any?> {
    /**
     * Position i indexes adapter.data directly, and each branch casts that entry to DocumentInfo,
     * so the owner's list must hold only that type.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (kind) {
            0 ->
                (owner as BigDocumentManagerAc).apply {
                    val fileInfo = adapter.data[i] as DocumentInfo

                    when (view.id) {
                        R.id.check_view -> {
                            // scannedSize holds the bytes of checked rows, with null counted as 0:
                            // with 1000 held, unchecking a 200-byte row leaves 800, and checking
                            // it again restores 1000.
                            var totalSize = mViewModel.scannedSize.value ?: 0L
                            if (fileInfo.isCheck) {
                                mViewModel.scannedSize.value =
                                    totalSize - fileInfo.size
                                fileInfo.isCheck = false
                            } else {
                                fileInfo.isCheck = true
                                mViewModel.scannedSize.value =
                                    fileInfo.size + totalSize
                            }
                            Log.i("", "totalSize------:" + formatBytes(totalSize))
                        }

                        R.id.lay1 -> {
                            // The details dialog is built once and kept in loadingDialog2; later
                            // taps only rebind the tapped row through its FileDetailsBinding, so
                            // the dialog shows the current row each time.
                            if (loadingDialog2 == null) {
                                val dialog = FileDetailsDialog(
                                    this,
                                    R.style.CustomDatePickerDialog
                                )
                                dialog.documentInfo = fileInfo
                                dialog.window!!.setGravity(Gravity.CENTER)
                                dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                                loadingDialog2 = dialog
                            } else {
                                if (loadingDialog2?.binding != null) {
                                    val dialogLayoutBinding =
                                        loadingDialog2?.binding as FileDetailsBinding
                                    dialogLayoutBinding.setDocumentInfo(fileInfo)
                                }
                            }
                            if (loadingDialog2 != null) {
                                loadingDialog2?.show()
                            }
                        }
                    }
                }

            else ->
                (owner as PhotoDetailsAc).apply {
                    val imageInfo = adapter.data[i] as DocumentInfo
                    // The position is stored before any branch runs, so it is set for every child
                    // click, including check box taps.
                    deletePosition = i
                    if (view.id == R.id.check_view) {
                        // The check box changes selection only while rewardPending is true;
                        // otherwise the tap does nothing beyond recording the position.
                        if (rewardPending) {
                            toggleSelection(i, imageInfo)
                        }
                    } else if (view.id == R.id.delete_txt) {
                        deleteType = imageInfo.type
                        mViewModel.compressEnabled.set(false)
                        // The compress dialog is created once, with a PhotoDetailsClickListener of
                        // kind 0, and then reused; its mode is fixed at creation, 1 when
                        // compressEnabled is not true and 0 otherwise.
                        if (loadingDialog3 == null) {
                            val mode = if (mViewModel.compressEnabled.get() != true) {
                                1
                            } else {
                                0
                            }
                            val listener = PhotoDetailsClickListener(this, 0)
                            val dialog = CompressDialog(
                                this,
                                R.style.CustomDatePickerDialog
                            )
                            dialog.label = ""
                            dialog.listener = listener
                            dialog.mode = mode
                            dialog.window!!.setGravity(Gravity.CENTER)
                            dialog.window!!.setBackgroundDrawableResource(
                                R.color.dialog_transparent
                            )
                            dialog.window!!.setLayout(
                                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
                            )
                            loadingDialog3 = dialog
                        }
                        loadingDialog3?.show()
                    } else if (view.id == R.id.img1) {
                        // In select mode, tapping the image toggles selection instead of
                        // opening the viewer.
                        if (!rewardPending) {
                            // The viewer gets the image as a Parcelable under "image_info" along
                            // with the data source and the ad unit name, and its result comes back
                            // under request code 101.
                            val bundle = Bundle()
                            bundle.putString("data_from", dataFrom)
                            bundle.putString("mob_type", interstitialAdUnit().name)
                            bundle.putParcelable("image_info", imageInfo)
                            val intent = Intent(this, ImageAc::class.java)
                            intent.putExtras(bundle)
                            startActivityForResult(intent, 101)
                        } else {
                            toggleSelection(i, imageInfo)
                        }
                    }
                }
        }
    }

    /**
     * The tapped function's actionType goes to the home view model through postValue, which
     * delivers it to observers on the main thread.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = owner as HomeFragment
        val functionInfo = adapter.data[position] as FunctionInfo
        val key = functionInfo.actionType
        d.k("enter_from_main_$key")
        fragment.mViewModel.clickActionEvent.postValue(key)
    }

    /**
     * The generic callback casts owner to KillVirusAc and the result to ActivityResult, so this
     * instance must be registered only for that activity's launcher.
     */
    override fun onActivityResult(o: Any?) {
        onActivityResult(owner as KillVirusAc, o as ActivityResult)
    }

    private fun onActivityResult(activity: KillVirusAc, result: ActivityResult) {
        Logger2.log(
            activity,
            "resultCode----main:" + result.resultCode
        )
        val adapter = activity.adapter
        // The entry at scanCount is the one whose uninstall just returned: the tapped row.
        val item = adapter.data[activity.scanCount] as VirusInfo
        val appInfo = item.appInfo
        if (appInfo != null) {
            val packageName = appInfo.getPackageName()
            // The row is removed only when the app has a package name and g_2.p returns false for
            // it; otherwise the list is left as it is.
            if (packageName != null && !g_2.p(activity, packageName)) {
                // The entry is removed by index, so notifyItemRemoved updates just that row, and
                // appInfos drops the same object.
                adapter.data.removeAt(activity.scanCount)
                adapter.notifyItemRemoved(activity.scanCount)
                activity.appInfos.remove(item)

                // This looks for any remaining app row whose dataType is 0.
                val adapterData = adapter.data.any { i ->
                    return@any i.isApp && i.dataType == 0
                }
                if (!adapterData) {
                    // No app entries are left: clear the app group's header and footer.
                    adapter.data.removeIf { it: VirusInfo ->
                        return@removeIf it.isApp && it.dataType != 0
                    }
                    adapter.notifyDataSetChanged()
                }
                // resultItems is checked apart from adapter.data; when it holds nothing, the
                // screen's isEmpty flag is set.
                val resultItems1 = activity.resultItems
                if (resultItems1.size == 0) {
                    activity.mViewModel.isEmpty.set(true)
                }
            }
        }
    }
}
