package learn.english.lango.presentation.home.library.v2

import androidx.recyclerview.widget.RecyclerView
import app.home.overview.OverviewViewModel
import app.main.core.ui.base.ParentViewModelFragment
import learn.english.lango.utils.extensions.hideContentUnderLowerView

/** The home screen's view model, under the name this tab reads it by. */
internal val ParentViewModelFragment.viewModel: OverviewViewModel get() = parentViewModel

/** The list's last setup step, shared with the first library tab. */
internal fun setupRecyclerView(recyclerView: RecyclerView) = recyclerView.hideContentUnderLowerView()
