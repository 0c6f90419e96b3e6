/*
 * Koin definition that builds a SaveReaderTextSizeInteractor, fetching its single constructor
 * argument from the scope; the caller's parameters are not read.
 */
package app.di

import app.domain.interactors.SaveReaderTextSizeInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LibraryViewModelDefinition : (Scope, ParametersHolder) -> SaveReaderTextSizeInteractor {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SaveReaderTextSizeInteractor {
        return SaveReaderTextSizeInteractor(scope.get())
    }
}
