/*
 * Koin definition that returns a new WordFormToEntityMapper on every call; the scope and the
 * parameters passed in are not used.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.mapper.WordFormToEntityMapper

object NetworkStoreDefinition : (Scope, ParametersHolder) -> WordFormToEntityMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WordFormToEntityMapper {
        return WordFormToEntityMapper()
    }
}
