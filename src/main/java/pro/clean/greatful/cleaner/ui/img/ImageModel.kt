package pro.clean.greatful.cleaner.ui.img

import observable.ObservableField2
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

/**
 * Sizes use the same units as DocumentInfo.size. The ratio defaults to half.
 */
class ImageModel : BaseViewModel() {
    @JvmField val selectedAll: ObservableField2<Boolean> = ObservableField2(true)
    @JvmField val compressMode: ObservableField2<Boolean> = ObservableField2(false)
    @JvmField val compressRatio = ObservableField2(0.5)
    @JvmField val totalSize = ObservableField2(0L)
    @JvmField val savedSize = ObservableField2(0L)
}
