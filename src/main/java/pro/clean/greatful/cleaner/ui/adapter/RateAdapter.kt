/*
 * Shows RateItem images in rate_item rows. A full bind sets the image model. Partial updates are
 * routed by the first payload: "item" rebinds the model, while "isScale" plays scale_up on
 * bannerIcon with a ScaleAnimationListener and then rebinds. The animation last started is kept in
 * scaleAnimation.
 */
package pro.clean.greatful.cleaner.ui.adapter

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.ViewDataBinding
import animation.ScaleAnimationListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import pro.clean.greatful.cleaner.R
import app.binding2.ImageBinding
import clean.document.RateItem

class RateAdapter : BaseQuickAdapter<RateItem, BaseDataBindingHolder<ViewDataBinding>>(R.layout.rate_item) {
    /**
     * This is replaced on each "isScale" update, so it refers only to the latest row's animation.
     */
    var scaleAnimation: Animation? = null

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: RateItem) {
        val binding = holder.dataBinding as ImageBinding?
        val rateItem = item
        binding!!.setImageModel(rateItem)
    }

    /**
     * This is reached through the standard RecyclerView partial update, e.g.
     * notifyItemChanged(position, "isScale").
     */
    override fun convert(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: RateItem,
        payloads: List<Any>
    ) {
        val binding = holder.dataBinding as ImageBinding?
        val rateItem = item
        // Payloads other than "item" and "isScale" get no handling beyond this base call.
        super.convert(holder, rateItem, payloads)
        when (payloads[0]) {
            "item" -> binding!!.setImageModel(rateItem)
            "isScale" -> {
                val imageView = binding!!.bannerIcon
                scaleAnimation =
                    AnimationUtils.loadAnimation(imageView.context, R.anim.scale_up).apply {
                        setAnimationListener(ScaleAnimationListener(imageView))
                    }
                // The model is rebound after the animation starts, so the row shows the item's
                // current state while scaling.
                imageView.startAnimation(scaleAnimation)
                binding.setImageModel(rateItem)
            }
        }
    }
}
