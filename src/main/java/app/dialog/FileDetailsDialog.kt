/*
 * Displays the fields of one DocumentInfo, bound together with a DetailsListener for this dialog,
 * and lets a touch outside the dialog cancel it.
 */
package app.dialog

import android.content.Context
import app.binding2.FileDetailsBinding
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseDialog
import pro.clean.greatful.cleaner.data.bean.DocumentInfo

class FileDetailsDialog(
    context: Context,
    themeResId: Int,
) : BaseDialog(context, themeResId) {
    /**
     * Must be assigned before bindData runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var documentInfo: DocumentInfo

    override fun getLayoutId(): Int = R.layout.dialog_file_details

    override fun bindData() {
        val documentItemBinding = binding as FileDetailsBinding?
        documentItemBinding?.setItemState(DetailsListener(this))
        val info = documentInfo
        documentItemBinding?.setDocumentInfo(info)
    }

    override fun setupContent() {
        setCanceledOnTouchOutside(true)
    }
}
