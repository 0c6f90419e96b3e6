/*
 * Koin definition returning an EmailValidator made with its no-argument constructor; scope and
 * parameters are not used.
 */
package app.di

import app.domain.interactors.EmailValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmailValidatorDefinition : Function2<Scope, ParametersHolder, EmailValidator> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmailValidator {
        return EmailValidator()
    }
}
