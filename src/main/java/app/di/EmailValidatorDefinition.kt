package app.di

import app.domain.interactors.EmailValidator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a validator with no dependencies; the definition parameters are ignored.
 */
internal object EmailValidatorDefinition : Function2<Scope, DefinitionParameters, EmailValidator> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EmailValidator {
        return EmailValidator()
    }
}
