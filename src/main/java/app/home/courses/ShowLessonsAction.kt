/*
 * Makes the fragment's lesson list visible when invoked; visibility 0 equals View.VISIBLE.
 */
package app.home.courses

import learn.english.lango.presentation.home.courses.MainCourseFragment

internal class ShowLessonsAction(val res: MainCourseFragment) : () -> Unit {
    public override operator fun invoke() {
        res.binding.rvLessons.visibility = 0
    }
}
