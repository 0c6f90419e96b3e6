/*
 * Lets child screens lazily reach an OverviewViewModel owned by their parent fragment, so screens
 * under one parent share it.
 */
package app.main.core.ui.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.home.overview.OverviewViewModel
import app.ui.fragment.SlideTransitionFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

abstract class ParentViewModelFragment : SlideTransitionFragment {

  val parentViewModel by lazy(ParentViewModelProvider(this))

  constructor(@LayoutRes layoutId: Int, useDefaultAnimations: Boolean = false) : super(
      layoutId, useDefaultAnimations)

  class ParentViewModelProvider(val fragment: Fragment) : (() -> OverviewViewModel) {

    override fun invoke(): OverviewViewModel {
      val parent = fragment.requireParentFragment()
      // Called on the child but stored with the parent as owner; reading before the fragment has a
      // parent throws in requireParentFragment.
      return fragment.getViewModel<OverviewViewModel>(owner = { ViewModelOwner.from(parent) })
    }
  }
}
