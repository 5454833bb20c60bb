/*
 * Base ViewModel that gives subclasses a looping bob animation on an image view, cancelled in
 * onDestroy, and a lazily created ModelHelper; the other lifecycle hooks are empty.
 */
package pro.clean.greatful.cleaner.viewmodel

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import factory.ModelHelper
import pro.clean.greatful.cleaner.base.IBaseViewModel

/**
 * Base ViewModel
 */
open class BaseViewModel: ViewModel(), IBaseViewModel {

    private var animator: ObjectAnimator? = null

    val helper: ModelHelper by lazy {
        ModelHelper()
    }


    fun startShakeAnimation(imageView: ImageView) {
        imageView.apply {
            visibility = View.VISIBLE
            // 10 dp converted to pixels: at density 3 the view moves 30 px down and back.
            val amplitude = resources.displayMetrics.density * 10
            val startY = translationY
            animator = ObjectAnimator.ofFloat(
                imageView,
                "translationY",
                startY,
                startY + amplitude
            )
            animator?.duration = 1000
            // The animation runs forever and reverses every second, so it keeps going until
            // onDestroy cancels it.
            animator?.repeatCount = ValueAnimator.INFINITE
            animator?.repeatMode = ValueAnimator.REVERSE
            animator?.start()
        }
    }

    override fun onDestroy() {
        // Cancel stops the animation and leaves the image at its current offset.
        animator?.cancel()
    }

    override fun onCreate() {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {}


}
