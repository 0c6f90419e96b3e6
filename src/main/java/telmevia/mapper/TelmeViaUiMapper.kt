/*
 * Builds the preview state from a lesson and its recorded progress: a success percent, in-progress
 * and completed flags, and the section cards. The first section that still has unpassed exercises
 * becomes the active one. Sections that cannot be shown are filtered out, and a section counts as
 * completed when all its exercises pass. map simply delegates to toUiState.
 */
package telmevia.mapper

import app.content.model.CourseStatus
import app.content.model.LessonSection
import app.content.model.LessonWithData
import app.lesson.preview.TelmeViaUiWrapper
import app.lesson.preview.LessonSectionUiWrapper
import app.mapper.Mapper
import app.analytics.toAnalyticsValue

class TelmeViaUiMapper : Mapper<LessonWithData, TelmeViaUiWrapper> {

    override suspend fun map(input: LessonWithData): TelmeViaUiWrapper = toUiState(input)

    fun toUiState(model: LessonWithData): TelmeViaUiWrapper {
        val progress = model.lessonProgress
        val exercises = progress?.exercises

        // A completed lesson gives 100 without counting. Otherwise, for example, 3 passed of 4
        // counted exercises gives 3 / 4 * 100 = 75, and no counted exercises gives 0.
        val successPercent = when {
            progress == null -> 0f
            exercises == null -> 0f
            progress.isCompleted -> 100f
            else -> {
                // exercises of supported sections with supported statuses
                val supportedExercises = exercises.filter {
                    it.section in LessonSection.supportedSections
                            && it.publishStatus in CourseStatus.SUPPORTED_STATUSES
                }

                // count of successful exercises
                val passedCount = supportedExercises.count { it.isPassed }

                // success percent
                if (supportedExercises.isEmpty()) 0f
                else passedCount.toFloat() / supportedExercises.size * 100
            }
        }

        // At 0 both flags are false, at 100 only isCompleted is true, and any value in between
        // means in progress.
        val isInProgress = successPercent != 0.0f && successPercent != 100.0f
        val isCompleted = successPercent == 100.0f

        val lesson = model.lesson

        // get current section
        val allSections = lesson.summary
        // A section with no exercises has 0 passed of 0, so it is not chosen as current. If every
        // section is fully passed, or exercises is null, the first summary section is used.
        val currentSection = exercises
            ?.let { exercisesList ->
                allSections.firstOrNull { section ->
                    exercisesList.filter { it.section == section.section }.let {
                        val passed = it.count { ex -> ex.isPassed }
                        passed < it.size
                    }
                }
            }
            ?: allSections.firstOrNull()

        // get eligible sections
        val visibleSections = allSections.filter { section ->
            section.section in LessonSection.supportedSections
                    && !section.description.isNullOrEmpty()
                    && toAnalyticsValue(section.description).isNotBlank()
                    && (exercises
                ?.let { exercisesList ->
                    exercisesList
                        .filter { it.section == section.section }
                        .any { it.publishStatus in CourseStatus.SUPPORTED_STATUSES }
                }
                ?: true)
        }

        // A section with no matching exercises counts as completed, because 0 equals 0. When
        // exercises is null, no section is completed. The current section may have been filtered
        // out of visibleSections, in which case no card is active.
        val lessonSections = visibleSections.map { section ->
            val isSectionCompleted =
                exercises
                    ?.filter { it.section == section.section }
                    ?.let { it.size == it.count { ex -> ex.isPassed } }
                    ?: false
            LessonSectionUiWrapper(
                lessonSection = section,
                isActive = section == currentSection,
                isCompleted = isSectionCompleted
            )
        }

        return TelmeViaUiWrapper(
            lesson = lesson,
            lessonProgress = successPercent,
            inProgress = isInProgress,
            isCompleted = isCompleted,
            sections = lessonSections
        )
    }
}
