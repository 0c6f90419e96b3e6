/*
 * Smooth-scrolls the lesson list so that the target item ends up aligned with the top of the list.
 */
package app.home.courses

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import learn.english.lango.presentation.home.courses.MainCourseFragment

internal class LessonSmoothScroller(res: MainCourseFragment, context: Context) :
    LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
