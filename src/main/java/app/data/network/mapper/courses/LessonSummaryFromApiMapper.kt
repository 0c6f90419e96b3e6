/*
 * Builds a LessonSummary exercise from a BackgroundScreen, mapping words directly and delegating
 * each phrase to SpeakingExerciseFromApiMapper through mapSuspend.
 */
package app.data.network.mapper.courses

import android.graphics.Color
import app.mapper.Mapper
import app.util.mapSuspend
import api.model.lesson.BackgroundScreen
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType
import app.lesson.exercise.ExerciseWord
import app.lesson.exercise.LessonSummary

class LessonSummaryFromApiMapper(
    private val exercisePhraseMapper: SpeakingExerciseFromApiMapper,
) : Mapper<BackgroundScreen, LessonSummary> {
    override suspend fun map(value: BackgroundScreen): LessonSummary {
        // A null word or phrase list becomes empty, and a null backgroundImage becomes an empty
        // string. Color.parseColor turns a hex string such as "#FF8800" into an ARGB int and
        // throws IllegalArgumentException on a string it cannot parse, which fails the whole
        // mapping.
        return LessonSummary(
            id = value.id,
            sectionType = LessonSection2.fromValue(value.section),
            contentType = LessonItemType.fromValue(value.contentType),
            status = CourseStatus.fromValue(value.status),
            words = value.words.orEmpty().map { ExerciseWord(it.id, it.english.orEmpty()) },
            phrases = value.phrases?.let { exercisePhraseMapper.mapSuspend(it) } ?: emptyList(),
            backgroundColor = Color.parseColor(value.backgroundColor),
            backgroundImage = value.backgroundImage ?: ""
        )
    }

}
