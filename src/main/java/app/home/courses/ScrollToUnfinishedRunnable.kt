/*
 * Runs a callback, then smooth-scrolls the fragment's lesson list to the selected lesson of a
 * course section. The scroll is posted so that it runs after pending layout. selectedLessonId
 * remembers the lesson last scrolled to, so the same selection does not trigger a second scroll.
 */
package app.home.courses

import app.courses.ui.CourseUIWrapper
import learn.english.lango.presentation.home.courses.MainCourseFragment

internal class ScrollToUnfinishedRunnable(
    private val res: MainCourseFragment,
    private val callback: () -> Unit,
    private val courseSection: CourseUIWrapper
) : Runnable {
    override fun run() {
        callback()
        val lessons = courseSection.lessons
        val first = lessons.find { it.isSelected }
        val firstTarget = first?.lesson?.id
        // Nothing happens when the selection matches the remembered one, and two nulls also count
        // as a match.
        if (firstTarget != res.selectedLessonId) {
            // With no selected lesson, go to the last one once every lesson is finished
            val targetPosition =
                if (first == null) {
                    if (lessons.isEmpty() || lessons.all { it.progress == 100f })
                        lessons.lastIndex
                    else -1
                } else
                    lessons.indexOf(first)
            // An index of -1, or one past the adapter's current items, is dropped; for example, an
            // empty lesson list gives a lastIndex of -1, so there is no scroll.
            if (targetPosition >= 0 && targetPosition < res.adapter.itemCount) {
                val smoothScroller =
                    LessonSmoothScroller(res, res.requireContext())
                smoothScroller.targetPosition = targetPosition
                res.binding.rvLessons.post(
                    ScrollAfterLayoutRunnable(
                        smoothScroller,
                        res, targetPosition
                    )
                )
                res.selectedLessonId = first?.lesson?.id
            }
        }
    }
}
