/*
 * Koin definition that builds a PhrasePreviewFromApiMapper, fetching its phraseMapper from the
 * given scope by the type the constructor parameter declares; the definition parameters are not
 * used.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.network.mapper.courses.PhrasePreviewFromApiMapper
import app.data.network.mapper.courses.SpeakingExerciseFromApiMapper

object SyncDefinition : (Scope, ParametersHolder) -> PhrasePreviewFromApiMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhrasePreviewFromApiMapper {
        return PhrasePreviewFromApiMapper(
            phraseMapper = scope.get()
        )
    }
}
