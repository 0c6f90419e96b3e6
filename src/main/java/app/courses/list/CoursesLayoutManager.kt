package app.courses.list

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import learn.english.lango.presentation.courses.courses_screen.CoursesFragment

/**
 * This custom [LinearSmoothScroller] scrolls the target item to the start of the list.
 */
class CoursesLayoutManager(
    view: CoursesFragment,
    context: Context,
) : LinearSmoothScroller(context) {
    // Align the target item with the top of the list
    override fun getVerticalSnapPreference(): Int {
        // Only the vertical preference is overridden. Horizontal snapping keeps the
        // LinearSmoothScroller default.
        return SNAP_TO_START
    }
}
