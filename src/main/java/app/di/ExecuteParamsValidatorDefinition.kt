/*
 * Supplies an ExecuteParamsValidator created without arguments whenever Koin invokes this
 * definition; neither input is read.
 */
package app.di

import app.domain.interactors.ExecuteParamsValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExecuteParamsValidatorDefinition : Function2<Scope, ParametersHolder, ExecuteParamsValidator> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExecuteParamsValidator {
        return ExecuteParamsValidator()
    }
}
