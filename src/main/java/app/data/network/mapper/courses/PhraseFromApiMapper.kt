/*
 * Builds a Story from a StoryApiModel by walking its lines in order and pairing each with the
 * character whose id matches the line's characterId. A line that carries incorrect lines becomes a
 * UserStoryLine that keeps them, and any other line becomes a ConversationalistStoryLine. Both
 * kinds copy the matched character's id, image and name, with nullable text turned into empty
 * strings.
 */
package app.data.network.mapper.courses

import api.model.lesson.StoryApiModel
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType
import app.lesson.exercise.ConversationalistStoryLine
import app.lesson.exercise.Story
import app.lesson.exercise.UserStoryLine
import app.mapper.Mapper

/**
 * Turns a StoryApiModel into a Story, copying each line's speaker name and image from the character
 * list.
 */
class PhraseFromApiMapper : Mapper<StoryApiModel, Story> {

    /**
     * single throws if the character list has no match, or more than one match, for a line's
     * characterId, so one such line fails the whole mapping; a null lines list gives a story with
     * no lines.
     */
    override suspend fun map(storyModel: StoryApiModel): Story {
        return Story(
            id = storyModel.id,
            sectionType = LessonSection2.fromValue(value = storyModel.section),
            contentType = LessonItemType.fromValue(value = storyModel.contentType),
            status = CourseStatus.fromValue(value = storyModel.status),
            lines = storyModel.lines.orEmpty().map { line ->
                val character = storyModel.characters.orEmpty().single {
                    it.id == line.characterId
                }
                val incorrectLines = line.incorrectLines
                // Only null selects the conversational branch; an empty incorrect-lines list still
                // produces a UserStoryLine.
                if (incorrectLines != null) {
                    UserStoryLine(
                        id = line.id,
                        line = line.line.orEmpty(),
                        lineTranslation = line.lineTranslation.orEmpty(),
                        position = line.position,
                        task = line.task.orEmpty(),
                        incorrectLines = incorrectLines,
                        characterId = character.id,
                        characterImage = character.image.orEmpty(),
                        characterName = character.name.orEmpty()
                    )
                } else {
                    ConversationalistStoryLine(
                        id = line.id,
                        line = line.line.orEmpty(),
                        lineTranslation = line.lineTranslation.orEmpty(),
                        position = line.position,
                        task = line.task.orEmpty(),
                        characterId = character.id,
                        characterImage = character.image.orEmpty(),
                        characterName = character.name.orEmpty()
                    )
                }
            }
        )
    }
}
