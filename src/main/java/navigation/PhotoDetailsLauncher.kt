package navigation

import android.content.Context
import android.content.Intent
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import pro.clean.greatful.cleaner.ui.img.PhotoDetailsAc

/**
 * Opens a photo list on the details screen: the list (day headers and photos) as data_list, its
 * title as data_type and the list's source as data_from.
 */
object PhotoDetailsLauncher {

    @JvmStatic
    fun start(context: Context, title: String, list: List<DocumentInfo>, from: String) {
        context.startActivity(
            Intent(context, PhotoDetailsAc::class.java)
                .putParcelableArrayListExtra("data_list", ArrayList(list))
                .putExtra("data_type", title)
                .putExtra("data_from", from)
        )
    }
}
