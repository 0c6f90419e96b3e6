/*
 * Koin definition that returns a fresh WordToEntityMapper on every call, reading neither the scope
 * nor the parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.mapper.WordToEntityMapper

object CacheStoreDefinition : (Scope, ParametersHolder) -> WordToEntityMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WordToEntityMapper {
        return WordToEntityMapper()
    }
}
