/*
 * Koin definition that returns a new SentenceBuilderFromApiMapper on every call; it needs nothing
 * from the scope or the definition parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.network.mapper.courses.SentenceBuilderFromApiMapper

object SchedulerDefinition : (Scope, ParametersHolder) -> SentenceBuilderFromApiMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SentenceBuilderFromApiMapper {
        return SentenceBuilderFromApiMapper()
    }
}
