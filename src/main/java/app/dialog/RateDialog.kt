/*
 * A full-screen five-star rating dialog that shows a caption for the tapped star and holds the
 * state that FeedbackSender and RateDialogShowListener use. bindPresenter gives the binding a
 * FeedbackSender and the star adapter. When the dialog is shown, RateDialogShowListener resets the
 * stars to empty and sets dismissJob. A star tap stores the zero-based index and redraws the row,
 * and dismissing the dialog cancels dismissJob.
 */
package app.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RateDialogBinding
import clean.document.RateItem
import com.bumptech.glide.d
import kotlinx.coroutines.Job
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseDialog
import pro.clean.greatful.cleaner.ui.adapter.RateAdapter
import scan.DialogCallback

class RateDialog(context: Context, onClickSelectListener: DialogCallback) :
    BaseDialog(context, R.style.CustomDatePickerDialog) {

    val starAdapter: RateAdapter = RateAdapter()
    var isSubmitted = false
    var pendingPosition = -1
    val selectListener: DialogCallback = onClickSelectListener
    val starIcons = mutableListOf(
        R.mipmap.one_star,
        R.mipmap.twe_star,
        R.mipmap.three_star,
        R.mipmap.four_star,
        R.mipmap.five_star
    )
    val emptyStarIcons = mutableListOf(
        R.mipmap.one_star_no,
        R.mipmap.twe_star_no,
        R.mipmap.three_star_no,
        R.mipmap.four_star_no,
        R.mipmap.five_star_no
    )
    var ratingCount: Int = 0
    /**
     * Zero-based star index from 0 to 4; FeedbackSender adds 1 when logging, so tapping the third
     * star logs rate_submit_3.
     */
    var rating: Int = 0
    /**
     * Assigned in RateDialogShowListener.onShow; reading it before any show throws, and the
     * dismiss listener's catch absorbs that exception.
     */
    lateinit var dismissJob: Job

    init {
        window!!.setGravity(Gravity.CENTER)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_rate
    }

    override fun bindPresenter() {
        (binding as RateDialogBinding?)?.setRated(false)
        (binding as RateDialogBinding?)?.setState(FeedbackSender(this))
        (binding as RateDialogBinding?)?.setAdapter(starAdapter)
    }

    override fun initViews() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        (binding as RateDialogBinding?)?.listView?.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        starAdapter.setOnItemClickListener { _, _, position ->
            pendingPosition = position
            d.t("rate_click_${position + 1}")
            rating = position
            // Stars up to the tapped index are selected: tapping position 2 selects indexes 0, 1
            // and 2 and leaves 3 and 4 unselected.
            val adapterItems = starIcons.mapIndexed { index, starRes ->
                RateItem().apply {
                    iconRes = starRes
                    isSelected = index <= position
                }
            }
            starAdapter.setList(adapterItems)
            val pos = position
            // Positions 0 to 3 each have their own caption, and any index above 3 uses
            // awesome_txt.
            val msgRes = when (pos) {
                0 -> R.string.rate_txt
                1 -> R.string.bad_txt
                2 -> R.string.not_bad_txt
                3 -> R.string.nice_txt
                else -> R.string.awesome_txt
            }
            (binding as RateDialogBinding?)?.subtitleView?.visibility = View.VISIBLE
            (binding as RateDialogBinding?)?.subtitleView?.text = context.getString(msgRes)
        }
        setOnDismissListener {
            try {
                // Both steps sit in one try, so if cancel throws, ratingCount is not reset.
                dismissJob.cancel()
                ratingCount = 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        setOnShowListener(RateDialogShowListener(this))
    }

    companion object {
        var TAG = ""
    }
}
