/*
 * Selects the given lesson on the server, or clears all lesson selections when the id is null.
 * Courses are refreshed afterwards in both cases, all on the Default dispatcher.
 */
package app.domain.interactors

import app.data.repository.CoursesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectLessonInteractor(
    private val coursesRepository: CoursesRepository,
) {

    suspend fun selectLesson(lessonId: Int?) {
        withContext(Dispatchers.Default) {
            if (lessonId != null) {
                coursesRepository.networkDataSource.selectLesson(lessonId)
            } else {
                coursesRepository.networkDataSource.unselectLessons()
            }
            coursesRepository.refreshCourses()
        }
    }

}
