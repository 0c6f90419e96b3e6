/*
 * A Koin definition that builds an ExerciseFromApiMapper by pulling twelve sub-mappers out of the
 * scope, one for each named constructor argument.
 */
package app.di

import app.data.network.mapper.courses.ExerciseFromApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExerciseFromApiMapperFactory : Function2<Scope, ParametersHolder, ExerciseFromApiMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExerciseFromApiMapper {
        // Each get() takes its type from the parameter it fills. So every one of these sub-mapper
        // types must be registered in Koin, or resolution throws here.
        return ExerciseFromApiMapper(
            phrasePreviewMapper = p1.get(),
            sentenceBuilderMapper = p1.get(),
            auditionMapper = p1.get(),
            fillTheGapMapper = p1.get(),
            translatePhraseMapper = p1.get(),
            translateWordMapper = p1.get(),
            lessonSummaryMapper = p1.get(),
            trueOrFalseMapper = p1.get(),
            storyLoadingMapper = p1.get(),
            storyMapper = p1.get(),
            storyIntroMapper = p1.get(),
            pelteVioFromApiMapper = p1.get(),
        )
    }
}
