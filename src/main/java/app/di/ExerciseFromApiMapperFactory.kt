package app.di

import app.data.network.mapper.courses.AuditionFromApiMapper
import app.data.network.mapper.courses.ExerciseFromApiMapper
import app.data.network.mapper.courses.ExercisePreviewFromApiMapper
import app.data.network.mapper.courses.FillTheGapFromApiMapper
import app.data.network.mapper.courses.ItemFromApiMapper
import app.data.network.mapper.courses.LessonSummaryFromApiMapper
import app.data.network.mapper.courses.PhrasePreviewFromApiMapper
import app.data.network.mapper.courses.PhraseFromApiMapper
import app.data.network.mapper.courses.SentenceBuilderFromApiMapper
import app.data.network.mapper.courses.SentenceFromApiMapper
import app.data.network.mapper.courses.SimpleFromApiMapper
import app.data.network.mapper.courses.TranslatePhraseFromApiMapper
import app.data.network.mapper.courses.TranslateWordFromApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Aggregates twelve per-type API mappers, each resolved from the scope as this runs. All twelve
 * must be registered. Lookups run in the written argument order, and the first unresolvable one
 * aborts construction. Named arguments keep this listing independent of the constructor's
 * parameter order.
 */
object ExerciseFromApiMapperFactory : Function2<Scope, ParametersHolder, ExerciseFromApiMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExerciseFromApiMapper {
        return ExerciseFromApiMapper(
            phrasePreviewFromApiMapper = p1.get<PhrasePreviewFromApiMapper>(),
            sentenceBuilderFromApiMapper = p1.get<SentenceBuilderFromApiMapper>(),
            auditionFromApiMapper = p1.get<AuditionFromApiMapper>(),
            fillTheGapFromApiMapper = p1.get<FillTheGapFromApiMapper>(),
            translatePhraseFromApiMapper = p1.get<TranslatePhraseFromApiMapper>(),
            translateWordFromApiMapper = p1.get<TranslateWordFromApiMapper>(),
            lessonSummaryFromApiMapper = p1.get<LessonSummaryFromApiMapper>(),
            sentenceFromApiMapper = p1.get<SentenceFromApiMapper>(),
            simpleFromApiMapper = p1.get<SimpleFromApiMapper>(),
            phraseFromApiMapper = p1.get<PhraseFromApiMapper>(),
            exercisePreviewFromApiMapper = p1.get<ExercisePreviewFromApiMapper>(),
            itemFromApiMapper = p1.get<ItemFromApiMapper>(),
        )
    }
}
