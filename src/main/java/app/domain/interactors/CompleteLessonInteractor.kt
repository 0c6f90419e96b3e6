/*
 * Chooses the lesson to move to after one is completed, then records that choice remotely and
 * locally. completeLesson loads the finished lesson's course and scans forward, wrapping to the
 * start, using findNextLesson for each scan. It then enqueues a unique SelectLessonWorker job with
 * the chosen id and swaps the local selection from the finished lesson to it.
 */
package app.domain.interactors

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.content.model.Lesson
import app.content.model.LessonProgress
import app.data.repository.CoursesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import learn.english.lango.workers.SelectLessonWorker

class CompleteLessonInteractor(
    val coursesRepository: CoursesRepository,
    val workManager: WorkManager
) {

    suspend fun completeLesson(justCompletedLessonId: Int) {
        withContext(Dispatchers.Default) {
            val (
                lessons,
                lessonProgressList
            ) = coursesRepository.getCourseDataByLessonId(justCompletedLessonId)
                .let { courseWithData ->
                    val lessons = courseWithData.lessons ?: return@withContext
                    val lessonProgressList = courseWithData.progress?.lessons
                        ?: return@withContext
                    return@let lessons to lessonProgressList
                }
            val indexOfLesson = lessons
                .indexOfFirst { lesson ->
                    lesson.id == justCompletedLessonId
                }
            // When the completed id is not in the list, no next lesson is chosen and null is
            // passed on to the worker and the local swap.
            val nextLesson = if (indexOfLesson == -1) {
                null
            } else {
                with(lessons) {
                    // Scans after the finished lesson first, then wraps round. Example: five
                    // lessons, finished at index 2, so indices 3 and 4 are checked, then 0 and 1;
                    // the finished lesson itself is never checked.
                    val nextLesson = findNextLesson(
                        lessons = subList(indexOfLesson + 1, size),
                        lessonProgressList = lessonProgressList
                    )
                    nextLesson ?: findNextLesson(
                        lessons = subList(0, indexOfLesson),
                        lessonProgressList = lessonProgressList
                    )
                }
            }
            val nextProgressingLessonId = nextLesson?.id
            // The id is null when no other lesson qualifies, and that null is then put under
            // lesson_id.
            val workData = workDataOf("lesson_id" to nextProgressingLessonId)
            val workRequest = OneTimeWorkRequestBuilder<SelectLessonWorker>()
                .setConstraints(SelectLessonWorker.constraints)
                .setInputData(workData)
                .build()
            // REPLACE cancels any pending job with this unique name, so only the latest
            // completion's choice is sent.
            workManager.enqueueUniqueWork(
                "select_lesson_worker",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
            coursesRepository.swapLessonsSelectionLocally(
                oldLessonId = justCompletedLessonId,
                newLessonId = nextProgressingLessonId
            )
        }
    }

    fun findNextLesson(
        lessons: List<Lesson>,
        lessonProgressList: List<LessonProgress>
    ): Lesson? {
        // A lesson with no matching progress entry is skipped rather than treated as unfinished;
        // the first lesson whose entry exists and is not completed wins.
        return lessons.firstOrNull { lesson ->
            val lessonProgress = lessonProgressList
                .firstOrNull { lessonProgress ->
                    lessonProgress.id == lesson.id
                }
            if (lessonProgress != null) {
                !lessonProgress.isCompleted
            } else {
                false
            }
        }
    }
}
