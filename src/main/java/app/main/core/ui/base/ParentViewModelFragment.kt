package app.main.core.ui.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.home.overview.OverviewViewModel
import app.ui.fragment.SlideTransitionFragment

abstract class ParentViewModelFragment : SlideTransitionFragment {

  val viewModel by lazy(ParentViewModelProvider(this))

  constructor(@LayoutRes layoutId: Int, retainInstance: Boolean = false) : super(
      layoutId, retainInstance)

  class ParentViewModelProvider(val fragment: Fragment) : (() -> OverviewViewModel) {

    override fun invoke(): OverviewViewModel {
      // Looks up OverviewViewModel in the parent's viewModelStore; requireParentFragment throws
      // when there is no parent fragment.
      val parent = fragment.requireParentFragment()
      return k0.l.a.f.b.b.q2(
          k0.l.a.f.b.b.V1(fragment),
          q0.c.b.a.b(OverviewViewModel::class, null, null, null, parent.viewModelStore, null))
    }
  }
}
