/*
 * Builds an analytics property map for a lesson screen and sends it under that screen's load event
 * name. The lesson title is always put in the map, as null when there is no lesson data, and
 * exercise screens add a step counter and, for lesson summaries, a word count string.
 */
package app.courses.lesson

import app.exercise.nav.ExerciseNavItem
import app.exercise.nav.NavItem
import app.lesson.exercise.LessonSummary

class TrackScreenLoadCoroutine(
    private val viewModel: LessonRootViewModel,
    private val screenKey: NavItem
) {

    suspend operator fun invoke() {
        val map = mutableMapOf<String, Any?>(
            "lesson_title" to viewModel.lessonData?.lesson?.title?.let { app.analytics.toAnalyticsValue(it) }
        )
        if (screenKey is ExerciseNavItem) {
            map["order"] = viewModel.formatStepCounter(screenKey.exercise)
            val exercise = screenKey.exercise
            if (exercise is LessonSummary) {
                map["words_already_added"] = viewModel.prepareWordCountString(exercise)
            }
        }
        viewModel.analyticsManager.trackEvent(screenKey.loadEventName, map)
    }
}
