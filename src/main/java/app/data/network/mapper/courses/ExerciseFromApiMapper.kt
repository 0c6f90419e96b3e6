/*
 * Routes any lesson item from the API to the mapper for its concrete type and returns the exercise
 * that mapper builds. Each injected mapper is called from exactly one branch, which receives the
 * value already smart-cast to its subtype. Adding a new API item type therefore needs both a new
 * constructor parameter and a new branch. An item type with no branch ends in an exception.
 */
package app.data.network.mapper.courses

import app.mapper.Mapper
import api.model.lesson.BackgroundScreen
import api.model.lesson.BlankScreen
import api.model.lesson.GapFillTask
import api.model.lesson.HighlightScreen
import api.model.lesson.LessonItemBase
import api.model.lesson.PhraseChoiceScreen
import api.model.lesson.PhraseListScreen
import api.model.lesson.PhraseSelectScreen
import api.model.lesson.StoryIntroApiModel
import api.model.lesson.StoryApiModel
import api.model.lesson.WordChoiceTask
import api.model.lesson.WordMapScreen
import api.model.lesson.WordSelectScreen
import app.lesson.exercise.ExerciseBase

/**
 * The mappers are public vals, so callers can also reach a single per-type mapper directly instead
 * of going through map.
 */
class ExerciseFromApiMapper(
    val phrasePreviewMapper: PhrasePreviewFromApiMapper,
    val sentenceBuilderMapper: SentenceBuilderFromApiMapper,
    val auditionMapper: AuditionFromApiMapper,
    val fillTheGapMapper: FillTheGapFromApiMapper,
    val translatePhraseMapper: TranslatePhraseFromApiMapper,
    val translateWordMapper: TranslateWordFromApiMapper,
    val lessonSummaryMapper: LessonSummaryFromApiMapper,
    val trueOrFalseMapper: SentenceFromApiMapper,
    val storyLoadingMapper: SimpleFromApiMapper,
    val storyMapper: PhraseFromApiMapper,
    val storyIntroMapper: ExercisePreviewFromApiMapper,
    val pelteVioFromApiMapper: ItemFromApiMapper
) : Mapper<LessonItemBase, ExerciseBase> {
    override suspend fun map(value: LessonItemBase): ExerciseBase {
        // The is-tests run top to bottom and the first match wins, so order only matters if one
        // API type extends another.
        return when (value) {
            is PhraseListScreen -> phrasePreviewMapper.map(value)
            is PhraseChoiceScreen -> sentenceBuilderMapper.map(value)
            is WordChoiceTask -> auditionMapper.map(value)
            is GapFillTask -> fillTheGapMapper.map(value)
            is PhraseSelectScreen -> translatePhraseMapper.map(value)
            is WordSelectScreen -> translateWordMapper.map(value)
            is BackgroundScreen -> lessonSummaryMapper.map(value)
            is HighlightScreen -> trueOrFalseMapper.map(value)
            is BlankScreen -> storyLoadingMapper.map(value)
            is StoryApiModel -> storyMapper.map(value)
            is StoryIntroApiModel -> storyIntroMapper.map(value)
            is WordMapScreen -> pelteVioFromApiMapper.map(value)

            else -> {
                // Any LessonItemBase subtype without a branch fails here rather than being
                // skipped. The exception propagates out of map to whoever called it.
                throw IllegalArgumentException("Unsupported exercise for mapping")
            }
        }
    }

}
