/*
 * When run, starts a prepared smooth scroller on the lesson list's layout manager, and does
 * nothing if no layout manager is attached.
 */
package app.home.courses

import learn.english.lango.presentation.home.courses.MainCourseFragment

internal class ScrollAfterLayoutRunnable(
    private val smoothScroller: LessonSmoothScroller,
    private val res: MainCourseFragment,
    targetPosition: Int
) : Runnable {
    override fun run() {
        res.binding.rvLessons.layoutManager?.startSmoothScroll(smoothScroller)
    }
}
