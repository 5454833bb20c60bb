package pro.clean.greatful.cleaner.ui.my

import app.clean.helpers.FileUtils
import androidx.databinding.ObservableField
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

class AboutViewModel : BaseViewModel() {
    /** The app's version name, shown through version_txt. */
    @JvmField
    val speedMeter = ObservableField(FileUtils.getAppVersionName())
}
