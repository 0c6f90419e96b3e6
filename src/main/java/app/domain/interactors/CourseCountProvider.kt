/*
 * Supplies the repository's course count as a flow that drops consecutive equal values (3, 3, 4
 * emits 3, 4) and runs upstream work on Dispatchers.Default.
 */
package app.domain.interactors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.distinctUntilChanged
import app.util.function.Supplier

class CourseCountProvider(private val coursesRepository: app.data.repository.CoursesRepository) : Supplier<Flow<Int>> {
    override fun invoke(): Flow<Int> = coursesRepository.loadCourseCount().distinctUntilChanged()
        .flowOn(Dispatchers.Default)
}
