/*
 * Builds one lesson (id 11) with three sections and a chosen list of exercise progress entries,
 * and passes it through TelmeViaUiMapper.toUiState. Each test then checks the progress percentage,
 * the in-progress and completed flags and the sections that are shown. Only published exercises
 * are expected to count toward the percentage.
 */
package telmevia

import app.content.model.CourseStatus
import app.content.model.ExerciseProgress
import app.content.model.Lesson
import app.content.model.LessonProgress
import app.content.model.LessonSection
import app.content.model.LessonSection2
import app.content.model.LessonWithData
import app.lesson.exercise.ExerciseType
import org.junit.Assert.assertEquals
import org.junit.Test
import telmevia.mapper.TelmeViaUiMapper

/** The lesson preview's progress and section rows, as TelmeViaUiMapper works them out. */
class TelmeViaUiMapperTest {

    private fun section(section: LessonSection2, description: String) =
        LessonSection(section, hashMapOf("en" to section.name), hashMapOf("en" to description), "")

    private fun exercise(id: Int, section: LessonSection2, passed: Boolean, status: CourseStatus = CourseStatus.PUBLISHED) =
        ExerciseProgress(id, 11, section, passed, ExerciseType.values().first(), status)

    /**
     * The sections are VOCABULARY, STORY and a second STORY whose description is a single space;
     * only the exercises change between tests.
     */
    private fun lesson(exercises: List<ExerciseProgress>) = LessonWithData(
        Lesson(11, 1, hashMapOf("en" to "Hello!"), hashMapOf("en" to "Say hello"), "", "", "#FFE082",
            listOf(section(LessonSection2.VOCABULARY, "New phrases"), section(LessonSection2.STORY, "A story"),
                section(LessonSection2.STORY, " ")),
            CourseStatus.PUBLISHED, 1, false),
        LessonProgress(11, 1, true, false, true, exercises, CourseStatus.PUBLISHED)
    )

    /** Passed published exercises count (drafts do not); the first unfinished section is active. */
    @Test
    fun halfwayLessonIsInProgressWithItsUnfinishedSectionActive() {
        val state = TelmeViaUiMapper().toUiState(lesson(listOf(
            exercise(101, LessonSection2.VOCABULARY, true),
            exercise(102, LessonSection2.VOCABULARY, true),
            exercise(103, LessonSection2.STORY, true),
            exercise(104, LessonSection2.STORY, false),
            exercise(105, LessonSection2.STORY, false, CourseStatus.DRAFT),
        )))

        // Four exercises are published and three of them passed, so 3 / 4 gives 75; the draft 105
        // counts in neither number.
        assertEquals(75f, state.lessonProgress)
        assertEquals(true, state.inProgress)
        assertEquals(false, state.isCompleted)
        // The section with a blank description is not shown.
        assertEquals(listOf(LessonSection2.VOCABULARY, LessonSection2.STORY), state.sections.map { it.lessonSection.section })
        // VOCABULARY has both of its exercises passed. STORY still has 104 open, so it is not
        // completed and, as the first unfinished section, it is the active one.
        assertEquals(listOf(true, false), state.sections.map { it.isCompleted })
        assertEquals(listOf(false, true), state.sections.map { it.isActive })
    }

    /** With no published exercise there is nothing to count: 0 %, not in progress. */
    @Test
    fun lessonWithNoPublishedExerciseHasNoProgress() {
        val state = TelmeViaUiMapper().toUiState(lesson(listOf(exercise(105, LessonSection2.STORY, false, CourseStatus.DRAFT))))

        // The only exercise is a draft, so there is no published exercise to divide by and 0 is
        // expected.
        assertEquals(0f, state.lessonProgress)
        assertEquals(false, state.inProgress)
    }

    /** Every exercise passed: 100 %, completed, no longer in progress. */
    @Test
    fun lessonWithEveryExercisePassedIsCompleted() {
        val state = TelmeViaUiMapper().toUiState(lesson(listOf(
            exercise(101, LessonSection2.VOCABULARY, true),
            exercise(103, LessonSection2.STORY, true),
        )))

        // Both published exercises passed: 2 / 2 gives 100.
        assertEquals(100f, state.lessonProgress)
        assertEquals(false, state.inProgress)
        assertEquals(true, state.isCompleted)
    }
}
