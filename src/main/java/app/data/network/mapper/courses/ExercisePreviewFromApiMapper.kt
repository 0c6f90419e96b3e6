/*
 * Converts a story intro API model into a StoryIntro exercise in one pass, resolving the section,
 * content-type and status codes through their fromValue lookups.
 */
package app.data.network.mapper.courses

import api.model.lesson.StoryIntroApiModel as StoryIntroScreen
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType
import app.lesson.exercise.StoryIntro
import app.mapper.Mapper

class ExercisePreviewFromApiMapper : Mapper<StoryIntroScreen, StoryIntro> {

    /**
     * The text, background image and background colour fields may be null on the API model;
     * orEmpty turns each missing one into an empty string before it reaches the exercise.
     */
    override suspend fun map(storyIntro: StoryIntroScreen): StoryIntro {
        return StoryIntro(
            id = storyIntro.id,
            sectionType = LessonSection2.fromValue(value = storyIntro.section),
            contentType = LessonItemType.fromValue(value = storyIntro.contentType),
            status = CourseStatus.fromValue(value = storyIntro.status),
            text = storyIntro.text.orEmpty(),
            backgroundImage = storyIntro.backgroundImage.orEmpty(),
            backgroundColor = storyIntro.backgroundColor.orEmpty()
        )
    }
}
