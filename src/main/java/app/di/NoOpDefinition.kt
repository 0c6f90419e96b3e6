/*
 * Builds a fresh AuditionFromApiMapper with no dependencies on each invocation, ignoring both the
 * scope and the parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.network.mapper.courses.AuditionFromApiMapper

object NoOpDefinition : (Scope, ParametersHolder) -> AuditionFromApiMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuditionFromApiMapper {
        return AuditionFromApiMapper()
    }
}
