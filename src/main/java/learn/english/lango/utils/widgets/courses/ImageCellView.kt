/*
 * Shows an image answer cell whose look follows a CellState. Changing state raises or lowers the
 * background's elevation and, for CORRECT or ERROR, plays a pop of the large icon. The binding is
 * built at construction from the inflated layout, and every animation goes through it. The state
 * setter cancels both stored animators before starting new ones, and the two listener classes tie
 * the icon's visibility and the caller's callbacks to the start and end of the pop. Clicks are
 * forwarded to listener, and setDimmed fades an overlay independently of state.
 */
package learn.english.lango.utils.widgets.courses

import android.animation.Animator
import android.animation.Keyframe
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.imageview.ShapeableImageView

import learn.english.lango.databinding.ImageCellViewBinding

import app.util.dpToPxFloat

import app.util.ViewHelper

import learn.english.lango.huawei.R

import learn.english.lango.utils.widgets.CellState

import learn.english.lango.utils.widgets.StatefulView

class ImageCellView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : FrameLayout(context, attrs, defStyle), StatefulView {
    /**
     * Invoked on each click of the cell; while it is null, clicks do nothing.
     */
    var listener: (() -> Unit)? = null
    /**
     * Inflates layout_image_cell_item into this view and finds seven required children in a fixed
     * order. missingId is updated before each lookup, so the exception names the first child that
     * is absent.
     */
    private val binding: ImageCellViewBinding = run {
        LayoutInflater.from(context).inflate(R.layout.layout_image_cell_item, this)
        var missingId = R.id.background
        val backgroundLayout = ViewHelper.findChildViewById(this, R.id.background) as FrameLayout?
        if (backgroundLayout != null) {
            missingId = R.id.image
            val image = ViewHelper.findChildViewById(this, R.id.image) as ShapeableImageView?
            if (image != null) {
                missingId = R.id.ivFailedToLoad
                val ivFailedToLoad = ViewHelper.findChildViewById(this, R.id.ivFailedToLoad) as AppCompatImageView?
                if (ivFailedToLoad != null) {
                    missingId = R.id.ivIconCorrect
                    val ivIconCorrect = ViewHelper.findChildViewById(this, R.id.ivIconCorrect) as AppCompatImageView?
                    if (ivIconCorrect != null) {
                        missingId = R.id.ivIconLarge
                        val ivIconLarge = ViewHelper.findChildViewById(this, R.id.ivIconLarge) as AppCompatImageView?
                        if (ivIconLarge != null) {
                            missingId = R.id.overlay
                            val overlay = ViewHelper.findChildViewById(this, R.id.overlay)
                            if (overlay != null) {
                                missingId = R.id.progress
                                val progress = ViewHelper.findChildViewById(this, R.id.progress) as ProgressBar?
                                if (progress != null) {
                                    return@run ImageCellViewBinding(
                                        this,
                                        backgroundLayout,
                                        image,
                                        ivFailedToLoad,
                                        ivIconCorrect,
                                        ivIconLarge,
                                        overlay,
                                        progress
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }
    private var animator: Animator? = null
    private var iconPopAnimator: Animator? = null
    private var checked: Boolean = false
    override var state: CellState = CellState.IDLE
        set(value) {
            if (field == value) {
                return
            }
            // Both the elevation animator and the icon pop are stored and cancelled here, and the
            // small correct icon is hidden until a new CORRECT pop finishes.
            animator?.cancel()
            iconPopAnimator?.cancel()
            // Must follow the cancels: cancelling a CORRECT pop still fires its end listener,
            // which would show this icon again. That same listener also hides the large icon at
            // that point.
            binding.ivIconCorrect.visibility = View.GONE
            // CORRECT selects the large icon and shows the small correct icon when the pop ends.
            // ERROR deselects it and has no end action. Any other state plays no pop.
            val iconAnimator = when (value) {
                CellState.CORRECT -> createStateAnimator(
                    { binding.ivIconLarge.isSelected = true },
                    { binding.ivIconCorrect.visibility = View.VISIBLE }
                )
                CellState.ERROR -> createStateAnimator({ binding.ivIconLarge.isSelected = false }, null)
                else -> null
            }
            iconPopAnimator = iconAnimator
            iconAnimator?.apply {
                // The pop runs twice as long as the elevation change: 600 ms with the default of
                // 300.
                duration = animDuration * 2
                start()
            }
            // The animation is skipped when the background already sits at the target elevation;
            // otherwise it runs from the old state's level. For example, IDLE to SELECTED animates
            // 0 to 4 dp over animDuration, while SELECTED to CORRECT stays at 4 dp and creates no
            // animator.
            animator = if (binding.background.elevation == value.elevationFor) {
                null
            } else {
                ValueAnimator.ofFloat(field.elevationFor, value.elevationFor).apply {
                    interpolator = LinearInterpolator()
                    addUpdateListener { binding.background.elevation = it.animatedValue as Float }
                }
            }
            animator?.apply {
                duration = animDuration
                start()
            }
            field = value
        }
    /**
     * Base duration for elevation and dimming, doubled for the icon pop. It is read when an
     * animation starts, so changes affect only later animations.
     */
    var animDuration: Long = 300

    init {
        // Turned off so the cell does not clip children that draw beyond its bounds, such as the
        // raised background's shadow.
        clipToPadding = false
        clipChildren = false
        setOnClickListener { listener?.invoke() }
    }

    // Pops the large icon in and fades it out again; onStart runs when it appears, onEnd after it is hidden.
    fun createStateAnimator(
        onStart: (() -> Unit)?,
        onEnd: (() -> Unit)?
    ): Animator {
        // With the linear interpolator and the default 600 ms, alpha fades in over the first 150
        // ms, stays at 1 until 450 ms and fades out by 600 ms. Scale is keyed from 0.8 at the
        // start to 1 at 40 percent.
        return ValueAnimator.ofPropertyValuesHolder(
            PropertyValuesHolder.ofKeyframe(
                "scale",
                Keyframe.ofFloat(0f, 0.8f),
                Keyframe.ofFloat(0.4f, 1f)
            ),
            PropertyValuesHolder.ofKeyframe(
                "alpha",
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.25f, 1f),
                Keyframe.ofFloat(0.75f, 1f),
                Keyframe.ofFloat(1f, 0f)
            )
        ).apply {
            interpolator = LinearInterpolator()
            // onStart runs just before the large icon is shown and onEnd just before it is hidden.
            // onAnimationEnd also fires when the pop is cancelled.
            addListener(ShowIconStartListener(onStart, this@ImageCellView))
            addListener(HideIconEndListener(onEnd, this@ImageCellView))
            addUpdateListener { animation ->
                val scale = animation.getAnimatedValue("scale") as Float
                binding.ivIconLarge.scaleX = scale
                binding.ivIconLarge.scaleY = scale
                binding.ivIconLarge.alpha = animation.getAnimatedValue("alpha") as Float
            }
        }
    }

    /**
     * Resting elevation per state: dpToPxFloat(4f) for SELECTED, CORRECT and ERROR, and 0 for any
     * other state.
     */
    private val CellState.elevationFor: Float
        get() {
            return when (this) {
                CellState.SELECTED, CellState.CORRECT, CellState.ERROR -> dpToPxFloat(4f)
                else -> 0f
            }
        }

    /**
     * The overlay's alpha animates from its current value to 0.5 or 0 over animDuration, whatever
     * the cell's state.
     */
    fun setDimmed(dimmed: Boolean) {
        binding.overlay.animate()
            .alpha(if (dimmed) 0.5f else 0f)
            .setDuration(animDuration)
            .start()
    }

    /**
     * Acts only on the start of a pop; its other callbacks are empty.
     */
    class ShowIconStartListener(
        private val listener: (() -> Unit)?,
        private val view: ImageCellView
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            listener?.invoke()
            view.binding.ivIconLarge.setVisibility(View.VISIBLE)
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

    /**
     * Acts only on the end of a pop, including a pop ended by cancel from the state setter.
     */
    class HideIconEndListener(
        private val listener: (() -> Unit)?,
        private val view: ImageCellView
    ) : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            listener?.invoke()
            view.binding.ivIconLarge.setVisibility(View.GONE)
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }
    }
}
