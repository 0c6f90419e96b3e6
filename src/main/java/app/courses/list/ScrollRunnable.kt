package app.courses.list

import app.courses.ui.CourseUIWrapper
import app.ui.binding.EmptyListBinding
import base.utils.UiState
import learn.english.lango.presentation.courses.courses_screen.CoursesFragment

/**
 * Runnable which starts a smooth scroll of the course list with the given [scroller].
 */
class ScrollRunnable(
    private val scroller: CoursesLayoutManager,
    private val binding: EmptyListBinding,
    position: Int,
    view: CoursesFragment,
    viewState: UiState<List<CourseUIWrapper>>
) : Runnable {
    override fun run() {
        // When recyclerList or its layout manager is null, nothing scrolls and the call returns
        // silently.
        binding.recyclerList?.layoutManager?.startSmoothScroll(scroller)
    }
}
