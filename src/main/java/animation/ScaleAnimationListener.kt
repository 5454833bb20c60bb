package animation

import android.view.animation.Animation
import android.widget.ImageView

/**
 * Clears a rate star's pulse from its image view once the pulse has played.
 */
class ScaleAnimationListener(private val imageView: ImageView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        imageView.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
