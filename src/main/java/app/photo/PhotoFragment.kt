/*
 * Shows the device's photos and asks for storage access before loading them. Each time the
 * fragment resumes or is unhidden, it checks all-files access. Without access it shows a prompt
 * dialog, whose confirm path uses the launchers registered in initParams(savedInstanceState). With
 * access it either loads photos through the view model or opens SimilarAc. PhotoListObserver
 * instances react to the view model's three events and fill the shared adapter. updateTab sends
 * month groups to scanEvent for tab 0 and runs SizeGroupingCoroutine for any other tab.
 */
package app.photo

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import ads.interstitial.InterstitialManager
import ads.manager.Logger2
import app.dialog.PromptDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseFragment
import pro.clean.greatful.cleaner.data.bean.SizeGroupedData
import pro.clean.greatful.cleaner.ui.adapter.img.PicturesAdapter
import pro.clean.greatful.cleaner.ui.img.PhotoViewModel
import pro.clean.greatful.cleaner.ui.similar.SimilarAc
import java.text.SimpleDateFormat
import java.util.Date

class PhotoFragment : BaseFragment<PhotoViewModel>() {
    override fun getLayoutId(): Int = R.layout.frgament_photo

    val adapter = PicturesAdapter()
    var permissionDialog: PromptDialog? = null
    /**
     * Both launchers must be registered in initParams(savedInstanceState), because AndroidX
     * requires registration before the fragment starts. StoragePermissionCallback launches them,
     * and these lateinit fields throw if they are read before registration.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Intent>
    lateinit var multiplePermissionsLauncher: ActivityResultLauncher<Array<String>>
    /**
     * When true, the next successful access check opens SimilarAc instead of loading and clears
     * the flag, so the redirect happens only once.
     */
    var returnedFromSimilar = false
    /**
     * 0 selects month grouping in updateTab; any other value runs SizeGroupingCoroutine.
     */
    var tabIndex = 0

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun initView() {
    }

    override fun onReady() {
    }

    override fun initParams(savedInstanceState: Bundle?) {
        super.initParams(savedInstanceState)
        // The number given to PhotoFragmentResultListener tells its three uses apart: 0 gets this
        // activity result, 1 gets the permission map below, and 2 gets item clicks.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PhotoFragmentResultListener(this, 0) as ActivityResultCallback<ActivityResult>
        )
        multiplePermissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PhotoFragmentResultListener(this, 1) as ActivityResultCallback<Map<String, Boolean>>
        )
    }

    override fun initParams() {
        // Runs once for the view (onStart runs initView on every start). The three events share
        // one observer class, and the number picks its branch. 0 rebuilds the recent, screenshot
        // and duplicate lists and then the tab. 1 shows grouped data in two columns. 2 shows
        // grouped data with span 0.
        mViewModel.deleteEvent.observeEvent(this, PhotoListObserver(DEFAULT_POSITION, this))
        mViewModel.scanEvent.observeEvent(this, PhotoListObserver(1, this))
        mViewModel.refreshEvent.observeEvent(this, PhotoListObserver(2, this))

        adapter.setOnItemClickListener(PhotoFragmentResultListener(this, 2))
    }

    override fun onBindingReady() {
        setBindingVariable(BR.adapter, adapter)
        setBindingVariable(BR.clickProxy, PhotoHolder(this))
        setBindingVariable(BR.addListener, TabSelectedListener(this))
        setBindingVariable(BR.onRecycleAttachChangeListener, object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }

    fun checkStoragePermission() {
        val context = context
        // A null context counts as missing access. The dialog then cannot be built, so show does
        // nothing until a context exists.
        if (context == null || !InterstitialManager.hasAllFilesAccess(context)) {
            // The dialog is built once and reused on later checks.
            if (permissionDialog == null) {
                this.context?.let { ctx ->
                    permissionDialog = PromptDialog(1, ctx, StoragePermissionCallback(ctx, this))
                }
            }
            permissionDialog?.show()
        } else {
            loadOrOpenSimilar()
        }
    }

    fun loadOrOpenSimilar() {
        if (!returnedFromSimilar) {
            context?.let { mViewModel.loadPhotos(it) }
        } else {
            returnedFromSimilar = false
            val similarType = PhotoSortMode.PHOTO_SCALE
            com.bumptech.glide.d.t("enter_photo_similar")
            context?.let { it.startActivity(Intent(it, SimilarAc::class.java)) }
        }
    }

    /**
     * Tab 0 needs API level 26 or higher; on older versions this tab sends nothing.
     */
    fun updateTab() {
        Logger2.log(this, "updateTab-----" + tabIndex)
        if (tabIndex == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity?.let { ac ->
                    mViewModel.viewModelScope.launch(Dispatchers.IO) {
                        // An empty list triggers a load, and the coroutine waits for it so
                        // grouping sees the fresh photos.
                        if (mViewModel.deleteEvent.value?.isEmpty() == true) {
                            mViewModel.loadPhotos(ac).join()
                        }
                        // Group the photos by month of their timestamp (seconds). Before the
                        // first load there is no list yet, and nothing is posted.
                        val photos = mViewModel.deleteEvent.value ?: return@launch
                        // postValue is used, not setValue, because this runs on an IO thread.
                        mViewModel.scanEvent.postValue(
                            photos.groupBy { fileInfo ->
                                Log.i("", "monthFileSort---" + fileInfo.time)
                                // Seconds are scaled to milliseconds, and the year-month string
                                // becomes the key. groupBy keeps the months in the order their
                                // first photo appears.
                                SimpleDateFormat("yyyy-MM").format(Date(fileInfo.time * 1000))
                            }.entries.map { entry ->
                                Log.i("", "monthFileSort----" + entry.key + " ---" + entry.value.first().path)
                                // Each month becomes one SizeGroupedData holding the month label,
                                // the first photo's path and all of that month's photos.
                                SizeGroupedData(
                                    entry.key, entry.value.first().path, null, null, null,
                                    entry.value, 0L, 0
                                )
                            }
                        )
                    }
                }
            }
        } else {
            activity?.let { ac ->
                mViewModel.viewModelScope.launch(Dispatchers.IO) {
                    SizeGroupingCoroutine(mViewModel, ac).invokeSuspend()
                }
            }
        }
    }

    /**
     * Becoming visible repeats the access check, so access granted in the meantime leads to a
     * load.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger2.log(this, "onHiddenChanged------" + hidden)
        if (!hidden) {
            checkStoragePermission()
        }
    }

    override fun onResume() {
        super.onResume()
        checkStoragePermission()
    }
}
