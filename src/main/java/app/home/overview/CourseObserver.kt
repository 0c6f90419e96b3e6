/*
 * Each observed value must be an Int, or the cast throws. The observer removes "course_id" from
 * the current back stack entry's saved state, then pushes the id into the view model's
 * refreshEvents.
 */
package app.home.overview

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import learn.english.lango.presentation.home.HomeFragment

class CourseObserver<T>(private val fragment: HomeFragment) : Observer<T> {
    override fun onChanged(it: T) {
        val courseId = it as Int
        fragment.findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle?.remove<Int>("course_id")
        }
        fragment.viewModel.refreshEvents.value = courseId
    }
}
