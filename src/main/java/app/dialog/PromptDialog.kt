/*
 * A full-screen, centered prompt whose layout, binding and dismiss handling are chosen by type: 0
 * shows a notify hint, 1 shows a permissions reminder, and any other value shows a virus hint. The
 * constructor sets content and the window traits. getLayoutId and bindPresenter switch on the same
 * type values, so each layout gets the presenter object its binding class expects.
 */
package app.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import app.binding2.CheckableTextBinding
import app.binding2.ConfirmDialogBinding
import app.binding2.DialogInfoBinding
import com.bumptech.glide.d
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseDialog
import scan.DialogCallback

class PromptDialog(
    val type: Int,
    context: Context,
    @JvmField val listener: DialogCallback
) : BaseDialog(context, R.style.CustomDatePickerDialog) {


    var content = ""

    init {
        // Type 2 uses a fixed event key rather than display text, and initViews logs it with a
        // "_show" suffix.
        if (type == 2) {
            content = "virus_prompt"
        } else {
            content = context.getString(R.string.cache_permissions_remind)
        }
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawableResource(R.color.dialog_transparent)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Only type 1 wires dismissal here and type 2 wires it in initViews, so this class sets no
        // dismiss forwarding for type 0.
        if (type == 1) {
            setOnDismissListener {
                listener.onDismiss()
            }
        }
    }

    override fun getLayoutId(): Int {
        return when (type) {
            TYPE_NOTIFY -> {
                R.layout.dialog_notify_hint
            }
            1 -> {
                R.layout.dialog_permissions
            }
            else -> {
                R.layout.dialog_virus_hint
            }
        }
    }

    /**
     * Each branch casts binding to the class for the layout that getLayoutId picks for the same
     * type, so changing one switch without the other makes the cast fail.
     */
    override fun bindPresenter() {
        when (type) {
            TYPE_NOTIFY -> {
                (binding as ConfirmDialogBinding?)?.setItem(DialogItem(this))
            }
            1 -> {
                (binding as DialogInfoBinding?)?.setDialog(DialogRef(this))
                (binding as DialogInfoBinding?)?.setText(content)
            }
            else -> {
                (binding as CheckableTextBinding?)?.setModel(OptionItem(this))
            }
        }

    }
    companion object {
        const val TYPE_NOTIFY = 0
    }
    override fun initViews() {
        when (type) {
            2 -> {
                d.t("${content}_show")
                setOnDismissListener {
                    listener.onDismiss()
                }
            }
            else -> {

            }
        }
    }


    /**
     * Every branch returns the same listener.
     */
    fun getListener(): DialogCallback {
        return when (type) {
            TYPE_NOTIFY -> listener
            1 -> listener
            else -> listener
        }
    }
}
