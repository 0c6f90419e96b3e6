/*
 * Builds the DebugMenuViewModel by resolving every constructor argument from the scope by
 * position.
 */
package app.di

import app.debugmenu.DebugMenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelDefinition : Function2<Scope, ParametersHolder, DebugMenuViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DebugMenuViewModel {
        // Arguments are positional with inferred types, so each scope.get() takes the type of the
        // parameter in the same slot; reordering or adding constructor parameters changes what is
        // resolved and needs a matching call here, and any missing definition stops the view model
        // from being built.
        return DebugMenuViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
