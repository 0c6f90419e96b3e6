/*
 * Builds a LibraryCategoryViewModel from caller parameters and scope-resolved dependencies.
 */
package app.di

import app.library.category.state.LibraryCategoryViewModel
import learn.english.lango.domain.model.LibraryCategoryType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LibraryCategoryDefinition :
    Function2<Scope, ParametersHolder, LibraryCategoryViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LibraryCategoryViewModel {
        // Destructuring reads parameters by position, so callers must pass the category type first
        // and the origin string second; a missing value fails here, before any dependency is
        // resolved.
        val (type: LibraryCategoryType, origin: String) = parameters
        return LibraryCategoryViewModel(
            categoryType = type,
            source = origin,
            getLibrary = scope.get(),
            toggleBookmarkState = scope.get(),
            analyticsManager = scope.get()
        )
    }
}
