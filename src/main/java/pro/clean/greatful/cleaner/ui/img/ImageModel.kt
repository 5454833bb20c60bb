/*
 * Holds the bindable state of the single-image screen: the selection flag, the compress mode and
 * ratio, and the total and saved byte sizes that ImageAc fills in.
 */
package pro.clean.greatful.cleaner.ui.img

import androidx.databinding.ObservableField
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

class ImageModel : BaseViewModel() {
    @JvmField val selectedAll: ObservableField<Boolean> = ObservableField(true)
    @JvmField val compressMode: ObservableField<Boolean> = ObservableField(false)
    @JvmField val compressRatio = ObservableField(0.5)
    @JvmField val totalSize = ObservableField(0L)
    @JvmField val savedSize = ObservableField(0L)
}
