/*
 * Gives each screen in a multi-step flow an ObRootViewModel owned by its parent fragment, so all
 * sibling screens share one instance, plus its own index read from its arguments. Once the view
 * exists, every signUpParams value is passed to the subclass's onFlowStateChanged.
 * navigateToScreen vibrates and then reports this screen's index as passed to the shared view
 * model. System bar insets go through onInsetsApplied, whose default applies them as padding, and
 * the context is wrapped in AppTheme.
 */
package app.main.core.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import app.onboarding.profile.OnboardingUser
import app.onboarding.viewmodel.ObRootViewModel
import app.util.overrideUiMode
import learn.english.lango.huawei.R
import app.ui.fragment.SlideTransitionFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

abstract class FlowScreenFragment : SlideTransitionFragment {

  /**
   * Resolved on first read, so it must not be touched before the fragment sits under a parent
   * fragment, or requireParentFragment throws.
   */
  val flowViewModel by lazy(FlowViewModelProvider(this))

  /**
   * Read from this fragment's own arguments, while flowViewModel comes from the parent fragment.
   */
  val flowScreenIndex by lazy(FlowScreenIndexProvider())

  constructor(@LayoutRes layoutResId: Int) : super(layoutResId)

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?) {
    (view as? ViewGroup)?.isTransitionGroup = true
    super.onViewCreated(view, savedInstanceState)
    // Tied to the view lifecycle, so updates stop when the view is destroyed and the latest value
    // is delivered again when a new view observes.
    flowViewModel.signUpParams.observe(viewLifecycleOwner) { user ->
      onFlowStateChanged(user)
    }
  }

  override fun wrapContext(context: Context): Context {
    return ContextThemeWrapper(context, R.style.AppTheme).apply {
      overrideUiMode(context, 16)
    }
  }

  /** The system bars' insets go to [onInsetsApplied], which a screen overrides to place its own views. */
  override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) = onInsetsApplied(left, top, right, bottom)

  /**
   * Calls the superclass method directly rather than setViewPadding, which avoids looping back
   * into onInsetsApplied.
   */
  open fun onInsetsApplied(left: Int, top: Int, right: Int, bottom: Int) = super.setViewPadding(left, top, right, bottom)

  // Called with each value emitted by signUpParams
  abstract fun onFlowStateChanged(user: OnboardingUser)

  protected fun navigateToScreen() {
    flowViewModel.vibratorManager.vibrate()
    flowViewModel.screenPassed(flowScreenIndex)
  }

  class FlowViewModelProvider(val fragment: Fragment) : (() -> ObRootViewModel) {

    override fun invoke(): ObRootViewModel {
      // The parent fragment is the owner, so every child screen under the same parent receives the
      // same instance.
      return fragment.requireParentFragment().getViewModel<ObRootViewModel>()
    }
  }

  inner class FlowScreenIndexProvider : (() -> Int) {

    override fun invoke(): Int {
      // Yields -1 when the key is absent, and that -1 is what navigateToScreen reports;
      // requireArguments throws if there are no arguments at all.
      return requireArguments().getInt("ARG_FLOW_SCREEN_INDEX", -1)
    }
  }
}
