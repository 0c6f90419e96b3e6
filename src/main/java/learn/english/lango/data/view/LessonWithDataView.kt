/*
 * Bundles a lesson entity with its lesson-progress projection, which is nullable and may be
 * absent.
 */
package learn.english.lango.data.view

import app.data.entity.progress.LessonEntity
import app.data.model.progress.LessonProgressWithExerciseProgressProjection

data class LessonWithDataView(
        @JvmField val lesson: LessonEntity,
        @JvmField val lessonProgress: LessonProgressWithExerciseProgressProjection?
)
