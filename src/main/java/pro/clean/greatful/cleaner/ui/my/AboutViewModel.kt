package pro.clean.greatful.cleaner.ui.my

import app.clean.helpers.FileUtils
import observable.ObservableField2
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

class AboutViewModel : BaseViewModel() {
    /** The app's version name, shown through version_txt. */
    @JvmField
    val speedMeter = ObservableField2(FileUtils.getAppVersionName())
}
