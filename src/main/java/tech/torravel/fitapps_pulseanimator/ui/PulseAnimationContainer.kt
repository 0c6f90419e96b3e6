/*
 * Draws pulsing copies of one child's background behind that child. attach checks and records the
 * child, then a posted startPulse turns its background into a bitmap, works out how far waves may
 * grow, and builds one PulseWave per configured wave with staggered time windows. A repeating
 * ValueAnimator drives each cycle, and its listeners get this container and a bounce animator for
 * the child. onDraw paints the bitmap once per wave, scaled about the child's centre and faded by
 * the wave's alpha. Attach, detach, resize and visibility changes restart, cancel, pause or resume
 * the animator.
 */
package tech.torravel.fitapps_pulseanimator.ui

import android.animation.Animator
import android.animation.FloatEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.pulse.ui.listeners.CancelListener
import app.pulse.ui.listeners.PauseListener
import app.pulse.ui.listeners.PulseUpdateListener
import app.pulse.ui.listeners.RepeatListener
import app.pulse.ui.listeners.ResumeListener
import app.pulse.ui.listeners.StartListener

class PulseAnimationContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Child passed to attach; while it is null, the restart paths in onAttachedToWindow and
     * onSizeChanged do nothing.
     */
    private var pulseView: View? = null

    /**
     * Snapshot of the child's background; while it is null, onDraw draws no waves.
     */
    private var pulseBitmap: Bitmap? = null
    /**
     * Child's position inside this container, read from view.x and view.y, so any translation is
     * included; onDraw draws the bitmap at this offset.
     */
    private var bitmapX: Float = 0F
    private var bitmapY: Float = 0F
    internal var configuration: Configuration = Configuration()
    /**
     * Null before the first start and after detach, which onAttachedToWindow uses to choose
     * between a full rebuild and resume.
     */
    private var pulseAnimator: Animator? = null
    internal val waves: MutableList<PulseWave> = mutableListOf()

    /**
     * Centre of the child in its own coordinates, used as the wave scaling pivot after onDraw
     * translates to the child.
     */
    private var pivotX: Float = 0F
    private var pivotY: Float = 0F

    /**
     * Largest wave scale; it stays 1 until startPulse computes it.
     */
    private var scaleX: Float = 1F
    private var scaleY: Float = 1F

    /** How far the waves grow (scaleX and scaleY), as the wave animation reads it. */
    internal val maxPulseScaleX: Float get() = scaleX
    internal val maxPulseScaleY: Float get() = scaleY

    init {
        // Turned off so drawing beyond the child's bounds, such as the child's bounce to 1.05, is
        // not clipped.
        clipChildren = false
        clipToPadding = false
        // A ViewGroup skips onDraw unless this is cleared, and the waves are painted there.
        setWillNotDraw(false)
    }

    fun attach(view: View, configuration: Configuration = Configuration()) {
        if (view.parent != this) {
            throw IllegalArgumentException("View should be child of this container")
        }

        // The background is the only source for the wave bitmap.
        if (view.background == null) {
            throw IllegalArgumentException("View should have background drawable to make pulse working")
        }

        pulseView = view
        this.configuration = configuration
        // Posted so the pulse is measured from the child once it has been laid out.
        post { if (isAttachedToWindow) startPulse(view = view) }
    }

    private fun startPulse(view: View) {
        val drawable = view.background
        // A BitmapDrawable lends its own bitmap; any other drawable is drawn into a new ARGB
        // bitmap sized from its bounds, else its intrinsic size, else 1 px when it reports no
        // intrinsic size.
        pulseBitmap = if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            val width = if (drawable.bounds.isEmpty) drawable.intrinsicWidth.takeIf { it > 0 } ?: 1 else drawable.bounds.width()
            val height = if (drawable.bounds.isEmpty) drawable.intrinsicHeight.takeIf { it > 0 } ?: 1 else drawable.bounds.height()
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmap ->
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        }
        bitmapX = view.x
        bitmapY = view.y

        pivotX = view.width.toFloat() / 2
        pivotY = view.height.toFloat() / 2

        // Waves grow until they reach the nearest edge of the container
        val scaleOffset = listOf(view.left, view.top, width - view.right, height - view.bottom).minOrNull()?.let {
            (it * 2).let { offset ->
                (view.width + offset).toFloat() / view.width to (view.height + offset).toFloat() / view.height
            }
        }

        // The list always has four entries, so this branch always runs; for a 100×100 child at
        // left 100, top 40 in a 300×200 container, the gaps 100, 40, 100, 60 give 40, doubled to
        // 80 for both sides, so both scales are 1.8. A child past an edge gives a negative gap and
        // a scale below 1.
        if (scaleOffset != null) {
            scaleX = scaleOffset.first
            scaleY = scaleOffset.second
        }

        // Stops the previous cycle before the waves are rebuilt, so only one animator drives them.
        pulseAnimator?.cancel()
        waves.clear()
        // Uses Long division; with 3 waves over 1600 ms the windows are 0–1068, 400–1334 and
        // 800–1600. pulseWavesAmount must be above zero, as the bounce duration below divides by
        // it.
        waves.addAll(
            (1..configuration.pulseWavesAmount).map { wave ->
                PulseWave(
                    startTime = configuration.duration / (configuration.pulseWavesAmount + 1) * (wave - 1),
                    endTime = configuration.duration - (configuration.duration / (configuration.pulseWavesAmount * 2) * (configuration.pulseWavesAmount - wave))
                )
            }
        )

        // Short bounce of the view itself at the end of each cycle
        val suspensionPath = Path().apply {
            moveTo(1F, 1F)
            lineTo(1.05F, 1.05F)
            lineTo(1F, 1F)
        }
        // Scale X follows the path's x values and scale Y its y values, taking the child from 1 to
        // 1.05 and back.
        val pathAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, View.SCALE_Y, suspensionPath).apply {
            interpolator = AccelerateInterpolator()
            duration = configuration.duration / configuration.pulseWavesAmount
            // Here duration is the bounce's own, so with 1600 ms and 3 waves it runs 533 ms after
            // a 1067 ms delay and ends with the cycle.
            startDelay = configuration.duration - duration
        }

        // Counts 0 to duration linearly, so the animated value is the elapsed time in the cycle,
        // the same unit as each wave's start and end.
        val waveAnimator = ValueAnimator.ofInt(0, configuration.duration.toInt()).apply {
            duration = configuration.duration
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(PulseUpdateListener(this@PulseAnimationContainer, pathAnimator))
            addPauseListener(PauseListener(this@PulseAnimationContainer, pathAnimator))
            addPauseListener(ResumeListener(this@PulseAnimationContainer, pathAnimator))
            addListener(CancelListener(this@PulseAnimationContainer, pathAnimator))
            addListener(StartListener(this@PulseAnimationContainer, pathAnimator))
            addListener(RepeatListener(this@PulseAnimationContainer, pathAnimator))
        }

        pulseAnimator = waveAnimator
        waveAnimator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // No animator means a first start or a detach, so the pulse is rebuilt; otherwise the
        // paused one continues.
        if (pulseAnimator == null) {
            pulseView?.let { view -> post { if (isAttachedToWindow) startPulse(view) } }
        } else {
            pulseAnimator?.resume()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropped and set to null so the next attach rebuilds the pulse from scratch.
        pulseAnimator?.cancel()
        pulseAnimator = null
        waves.clear()
    }

    override fun onDraw(canvas: Canvas) {
        pulseBitmap?.let { bitmap ->
            canvas.save()
            canvas.translate(bitmapX, bitmapY)
            waves.forEach { wave ->
                canvas.save()
                canvas.scale(wave.scaleX, wave.scaleY, pivotX, pivotY)
                // Maps alpha 0–1 to Paint's 0–255, so 0.9 becomes 229.
                wave.paint.alpha = (255 * wave.alpha).toInt()
                canvas.drawBitmap(bitmap, 0F, 0F, wave.paint)
                canvas.restore()
            }
            canvas.restore()
        }

        // Called after the waves, so anything drawn here, and the children drawn after onDraw,
        // appear on top of them.
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Children are laid out after this call, so the rebuild waits until the layout pass ends.
        pulseView?.let { view -> post { if (isAttachedToWindow) startPulse(view) } }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Hidden windows pause the cycle and resume it when visible again.
        if (visibility == VISIBLE) {
            pulseAnimator?.resume()
        } else {
            pulseAnimator?.pause()
        }
    }

    /**
     * Holds one wave's time window plus alpha and scale, which are changed while it animates; each
     * wave has its own Paint so alpha set in onDraw stays per wave.
     */
    internal inner class PulseWave(
        val startTime: Long,
        val endTime: Long,
        var alpha: Float = 0.9F,
        var scaleX: Float = 1F,
        var scaleY: Float = 1F,
    ) {
        /**
         * Length of the window in milliseconds, for example 1068 for the first of three waves over
         * 1600 ms.
         */
        val duration = endTime - startTime
        val evaluator: FloatEvaluator = FloatEvaluator()
        val paint = Paint().apply {
            isAntiAlias = true
        }
    }

    /**
     * By default, three waves over a 1600 ms cycle.
     */
    data class Configuration(
        val pulseWavesAmount: Int = 3,
        val duration: Long = 1600L,
        val startAlpha: Float = 0.9F,
        val endAlpha: Float = 0F,
    )
}
