/*
 * Routes clicks on the lesson screen to the fragment's view model. The close icon calls onClose
 * and ivHack calls onHackClick.
 */
package app.courses.lesson

import android.view.View
import learn.english.lango.huawei.R
import learn.english.lango.presentation.courses.lesson.LessonRootFragment

class LessonClickListener(
    private val fragment: LessonRootFragment
) : (Any?) -> Unit {

    override operator fun invoke(view: Any?) {
        (view as View).let {
            when (it.id) {
                R.id.ivCloseLesson -> fragment.viewModel.onClose()
                R.id.ivHack -> fragment.viewModel.onHackClick()
            }
        }
    }
}
