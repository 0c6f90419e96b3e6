/*
 * Koin definition that returns a new ReadingSessionMapper on every call, ignoring both the scope
 * and the parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.mapper.ReadingSessionMapper

object MemoryStoreDefinition : (Scope, ParametersHolder) -> ReadingSessionMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReadingSessionMapper {
        return ReadingSessionMapper()
    }
}
