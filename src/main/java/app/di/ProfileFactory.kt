/*
 * Builds WordOfTheDayFromApiMapper for Koin, handing it the word translation mapper resolved from
 * the scope so that nested translations are mapped too.
 */
package app.di

import learn.english.lango.data.network.mapper.WordOfTheDayFromApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileFactory : (Scope, ParametersHolder) -> WordOfTheDayFromApiMapper {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): WordOfTheDayFromApiMapper = WordOfTheDayFromApiMapper(wordTranslationFromApiMapper = scope.get())
}
