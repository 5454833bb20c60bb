/*
 * Shows one of six feature cards chosen by index, which picks the message, title, icon, background
 * and label from parallel lists and string arrays. bindData sets the presenter and the message,
 * while setupContent styles the card, stores the selected label and starts an endless pulse on the
 * negative button. On dismissal the pulse is cancelled and the listener receives the selected
 * label with index + 1, a one-based position.
 */
package app.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import app.binding2.RetentionDialogBinding
import com.google.protobuf.t5_2
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseDialog
import scan.DialogCallback

class FunctionDialog(
    context: Context,
    themeResId: Int,
) : BaseDialog(context, themeResId) {
    var selectedText: String = ""
    var pulseAnimator: AnimatorSet? = null

    /**
     * Must lie within 0..5 and within the bounds of every string array used, since each list is
     * read at this position without a bounds check.
     */
    @JvmField
    var index: Int = DEFAULT_INDEX

    @JvmField
    var listener: DialogCallback? = null

    override fun getLayoutId(): Int = R.layout.dialog_function

    override fun bindData() {
        val retentionDialogBinding = binding as RetentionDialogBinding?
        retentionDialogBinding?.setPresenter(FunctionListener(this))
        val messageArray = context.resources.getStringArray(
            R.array.function_hint_list,
        )
        retentionDialogBinding?.setMessage(messageArray[index])
    }

    override fun setupContent() {
        // The icon and background lists use the same order, so one index selects a consistent icon
        // and background pair.
        val iconList =
            listOf(
                R.mipmap.retention_large_file_icon,
                R.mipmap.retention_similar_icon,
                R.mipmap.retention_virus_icon,
                R.mipmap.retention_wifi_icon,
                R.mipmap.retention_battery_icon,
                R.mipmap.retention_junk_file_icon,
            )
        val backgroundList =
            listOf(
                R.drawable.round_large_12,
                R.drawable.round_similar_12,
                R.drawable.round_virus_12,
                R.drawable.round_wifi_12,
                R.drawable.round_battery_12,
                R.drawable.round_junk_12,
            )
        val titleList =
            context.resources
                .getStringArray(R.array.retention_dialog_list)
        val stringArray =
            context.resources.getStringArray(R.array.report_function_list)
        // Fixed here and read again later by the dismiss listener.
        selectedText = stringArray[index]
        t5_2.z(StringBuilder("retention_"), selectedText, "_show")
        val retentionDialogBinding = binding as RetentionDialogBinding?
        retentionDialogBinding?.let { binding ->
            binding.contentLayout
                .setBackgroundResource(backgroundList[index])
            binding.titleText.setText(titleList[index])
            val resId = iconList[index]
            binding.imageView.setBackgroundResource(resId)
        }
        pulseAnimator =
            retentionDialogBinding
                ?.negativeButton
                ?.let { view ->
                    // Endless pulse: scale up to 110% and back.
                    val scaleXAnimator: ValueAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f)
                    scaleXAnimator.repeatCount = ValueAnimator.INFINITE
                    scaleXAnimator.repeatMode = ValueAnimator.REVERSE
                    val scaleYAnimator: ValueAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f)
                    scaleYAnimator.repeatCount = ValueAnimator.INFINITE
                    scaleYAnimator.repeatMode = ValueAnimator.REVERSE
                    val set = AnimatorSet()
                    set.playTogether(scaleXAnimator, scaleYAnimator)
                    // A duration set on the AnimatorSet applies to each child, so one grow or
                    // shrink pass takes a second and a full pulse takes two.
                    set.duration = 1000L
                    set.start()
                    set
                }
        setOnDismissListener {
            // Cancelling stops the infinitely repeating animators, which would otherwise keep
            // running after dismissal.
            pulseAnimator?.cancel()
            // Index 0 is reported as 1, and index 5 as 6.
            listener?.onResult03(selectedText, index + 1)
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
