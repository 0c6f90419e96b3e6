/*
 * Syncs course progress as a tree of courses, lessons and exercises. The network fetch passes the
 * last-sync time kept in preferences. On save, each level matches new items to cached ones by id
 * and sends ids that vanished to a removal call before writing the new items. After syncing,
 * exercises from lessons not marked synced are pushed back to the network.
 */
package app.data.sync

import app.content.model.CourseProgress
import app.content.model.ExerciseProgress
import app.content.model.LessonProgress
import app.data.database.datasource.VocabularyRepository
import learn.english.lango.data.network.datasource.NetworkDataSource
import app.data.prefs.UserPreferences

class CoursesProgressSyncRequest(
    databaseSource: VocabularyRepository,
    networkSource: NetworkDataSource,
    val prefsSource: UserPreferences
) : BaseSyncRequest<List<CourseProgress>>(databaseSource, networkSource) {
    override suspend fun fetchFromNetwork(): List<CourseProgress> {
        val lastSync = prefsSource.getCoursesProgressLastSyncTime()
        return networkSource.getCoursesSettings(lastSync)
    }

    override suspend fun fetchFromDatabase(): List<CourseProgress>? {
        return databaseSource.loadSessionSummary()
    }

    override suspend fun isStale(localData: List<CourseProgress>?): Boolean {
        return true
    }

    override suspend fun saveToDB(
        newItems: List<CourseProgress>,
        oldItems: List<CourseProgress>?
    ) {
        // An empty response skips the tree update, but the sync time below is still saved.
        if (newItems.isNotEmpty()) {
            updateCoursesProgress(oldItems, newItems)
        }
        prefsSource.saveCoursesProgressLastSyncTime()
    }

    override suspend fun isDataAvailable(localData: List<CourseProgress>?): Boolean {
        return true
    }

    override suspend fun onSynced(networkData: List<CourseProgress>?) {
        // Collects exercises only from lessons whose isSynced is false. A null network list yields
        // null, so nothing is sent.
        val exercisesToSync = networkData?.flatMap { it.lessons }?.flatMap {
            if (it.isSynced) emptyList() else it.exercises
        }
        if (!exercisesToSync.isNullOrEmpty()) {
            networkSource.updateExercisesProgress(exercisesToSync)
        }
    }

    suspend fun updateCoursesProgress(
        cachedCourses: List<CourseProgress>?,
        courses: List<CourseProgress>
    ) {
        databaseSource.insertNotes(courses)
        // A course with no cached match gets null lessons, so no deletions happen beneath it and
        // its lessons are only written.
        for (course in courses) {
            updateLessonsProgressList(
                cachedCourses?.find { it.id == course.id }?.lessons,
                course.lessons
            )
        }
    }

    suspend fun updateExercisesProgressList(
        cachedExercises: List<ExerciseProgress>?,
        exercises: List<ExerciseProgress>
    ) {
        if (cachedExercises != null) {
            val sessionsIds = cachedExercises.map { it.id }
            // Example: cached ids 1,2 and new ids 2 pass [1] to markDone.
            val sessionsToDelete = sessionsIds.filter { sessionId ->
                exercises.none { it.id == sessionId }
            }
            databaseSource.markDone(sessionsToDelete)
        }
        databaseSource.insertTags(exercises)
    }

    suspend fun updateLessonsProgressList(
        cachedLessons: List<LessonProgress>?,
        lessons: List<LessonProgress>
    ) {
        if (cachedLessons != null) {
            val lessonIds = cachedLessons.map { it.id }
            // Cached lesson ids missing from the new list go to removeSessions before the lessons
            // are written and descended into.
            val lessonsToDelete = lessonIds.filter { lessonId ->
                lessons.none { it.id == lessonId }
            }
            databaseSource.removeSessions(lessonsToDelete)
        }
        databaseSource.deleteTags(lessons)
        for (lesson in lessons) {
            updateExercisesProgressList(
                cachedLessons?.find { it.id == lesson.id }?.exercises,
                lesson.exercises
            )
        }
    }
}
