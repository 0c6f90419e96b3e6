/*
 * A base fragment for plain screens, with slide transitions that depend on layout direction and
 * padding for the system bars. Unless useDefaultAnimations is set, onCreate builds an enter slide
 * from the trailing edge and an exit slide toward the leading edge, then applies whatever
 * enterSlide and exitSlide hold. onViewCreated installs an insets listener that passes the system
 * bar insets to setViewPadding. The listener returns those insets rebuilt through
 * updateSystemBarInsets for the children. Subclasses can override setViewPadding to pad some other
 * view.
 */
package app.ui.fragment

import android.content.Context
import android.os.Bundle
import android.transition.Slide
import android.transition.Transition
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.Fragment
import app.util.systemBarInsetsRect
import app.util.updateSystemBarInsets

abstract class SlideTransitionFragment(
    layoutId: Int,
    private val useDefaultAnimations: Boolean = false
) : Fragment(layoutId) {

    open var exitSlide: Transition? = null
    open var enterSlide: Transition? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!useDefaultAnimations) {
            val currentDirection = Gravity.getAbsoluteGravity(
                Gravity.END,
                resources.configuration.layoutDirection
            )
            val oppositeDirection = Gravity.getAbsoluteGravity(
                Gravity.START,
                resources.configuration.layoutDirection
            )
            enterSlide = Slide(currentDirection).setInterpolator(AccelerateInterpolator())
            exitSlide = Slide(oppositeDirection).setInterpolator(AccelerateInterpolator())
        }
        enterSlide?.also { enterTransition = it }
        exitSlide?.also { exitTransition = it }
    }

    open fun wrapContext(context: Context): Context? = null

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val context = wrapContext(requireContext())
        // When wrapContext returns a context, it replaces the context used to inflate this
        // fragment's views.
        return if (context != null) LayoutInflater.from(context) else super.onGetLayoutInflater(
            savedInstanceState
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindowInsets(view)
    }

    open fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Uses the fragment's view, which is null before onCreateView and after onDestroyView, so
        // the call then does nothing.
        view?.setPadding(left, top, right, bottom)
    }

    open fun setupWindowInsets(view: View) {
        view.setOnApplyWindowInsetsListener { _, windowInsets ->
            val insets = windowInsets.systemBarInsetsRect()
            setViewPadding(insets.left, insets.top, insets.right, insets.bottom)
            // This is the value the lambda returns, so these rebuilt insets are what gets
            // dispatched onward.
            windowInsets.updateSystemBarInsets(insets)
        }
        view.requestApplyInsets()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
