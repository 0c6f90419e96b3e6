/*
 * Records a lesson session stamped with the current local time, and runs the save on the default
 * dispatcher.
 */
package app.domain.interactors

import app.data.repository.CoursesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime

open class SaveNewLessonSessionInteractor(
    private val coursesRepository: CoursesRepository
) {

    /**
     * The time is read when the save runs, after the switch to the default dispatcher.
     */
    open suspend operator fun invoke(lessonId: Int) = withContext(Dispatchers.Default) {
        coursesRepository.databaseDataSource.saveLessonSession(
            lessonId,
            LocalDateTime.now()
        )
    }
}
