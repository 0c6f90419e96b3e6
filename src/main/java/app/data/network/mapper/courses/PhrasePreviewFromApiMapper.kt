/*
 * Maps a phrase list screen to a PhrasePreview, handing each phrase to the injected
 * SpeakingExerciseFromApiMapper through mapSuspend.
 */
package app.data.network.mapper.courses

import api.model.lesson.PhraseListScreen
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType
import app.lesson.exercise.PhrasePreview
import app.util.mapSuspend
import app.mapper.Mapper

class PhrasePreviewFromApiMapper(
    private val phraseMapper: SpeakingExerciseFromApiMapper
) : Mapper<PhraseListScreen, PhrasePreview> {

    /**
     * A null phrase list is replaced with an empty one before delegation, so the phrase mapper
     * never receives null; the other fields come straight from the screen.
     */
    override suspend fun map(phraseList: PhraseListScreen): PhrasePreview {
        return PhrasePreview(
            id = phraseList.id,
            sectionType = LessonSection2.fromValue(value = phraseList.section),
            contentType = LessonItemType.fromValue(value = phraseList.contentType),
            status = CourseStatus.fromValue(value = phraseList.status),
            phrases = phraseMapper.mapSuspend(phraseList.phrases.orEmpty())
        )
    }
}
