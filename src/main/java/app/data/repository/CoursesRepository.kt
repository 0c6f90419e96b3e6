package app.data.repository

import app.content.model.CourseStatus
import app.content.model.CourseWithData
import app.data.database.datasource.VocabularyRepository
import app.data.prefs.UserPreferences
import app.data.sync.CoursesProgressSyncRequest
import app.lesson.exercise.ExerciseBase
import learn.english.lango.data.network.datasource.NetworkDataSource

class CoursesRepository(
    val networkDataSource: NetworkDataSource,
    val databaseDataSource: VocabularyRepository,
    val prefsDataSource: UserPreferences,
) {

    suspend fun getCourseDataByLessonId(lessonId: Int): CourseWithData {
        val courseId = databaseDataSource.getLevel(lessonId)
        // Throws NullPointerException if getLevel returns null and IllegalArgumentException if
        // getItem does.
        return requireNotNull(databaseDataSource.getItem(courseId!!))
    }

    suspend fun getLessonExercises(lessonId: Int): List<ExerciseBase> {
        val trainingSet = networkDataSource.getLessonExercises(lessonId)
        val result = arrayListOf<ExerciseBase>()
        trainingSet.forEach {
            // Exercises whose status is outside SUPPORTED_STATUSES are dropped, and the rest keep
            // their order.
            if (it.status in CourseStatus.SUPPORTED_STATUSES) {
                result.add(it)
            }
        }

        return result
    }

    suspend fun swapLessonsSelectionLocally(oldLessonId: Int, newLessonId: Int?) {
        // The old lesson is unhidden first; a null newLessonId only unhides and hides nothing.
        databaseDataSource.setHidden(oldLessonId, false)
        if (newLessonId != null) {
            databaseDataSource.setHidden(newLessonId, true)
        }
    }

    suspend fun refreshCourses() {
        CoursesProgressSyncRequest(
                databaseDataSource, networkDataSource, prefsDataSource).execute()
    }
}
