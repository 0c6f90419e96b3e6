/*
 * Koin definition that returns a new WordFormFromEntityMapper on every call; neither the scope nor
 * the parameters are read.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.mapper.WordFormFromEntityMapper

object DiskStoreDefinition : (Scope, ParametersHolder) -> WordFormFromEntityMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WordFormFromEntityMapper {
        return WordFormFromEntityMapper()
    }
}
