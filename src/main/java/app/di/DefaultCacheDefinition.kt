/*
 * Builds a fresh UserProgressFromApiMapper with no dependencies on each invocation, using neither
 * the scope nor the definition parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import learn.english.lango.data.network.mapper.UserProgressFromApiMapper

object DefaultCacheDefinition : (Scope, ParametersHolder) -> UserProgressFromApiMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserProgressFromApiMapper {
        return UserProgressFromApiMapper()
    }
}
