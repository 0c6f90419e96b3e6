/*
 * Builds the book details view model for Koin from a book id given at lookup time and ten
 * dependencies resolved from the current scope.
 */
package app.di

import app.analytics.AnalyticsManager
import app.book.details.BookDetailsViewModel
import app.domain.interactors.BookContentRepositoryHolder
import app.domain.interactors.GetBookChaptersInteractor
import app.domain.interactors.GetChapterDetailsInteractor
import app.domain.interactors.GetChapterPositionInteractor
import app.domain.interactors.GetContentByIdInteractor
import app.domain.interactors.GetContentRepositoryHolder
import app.domain.interactors.IsUserPremiumInteractor
import app.domain.interactors.ToggleBookmarkForContentInteractor
import app.domain.interactors.WorkContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Destructuring reads the first lookup parameter as bookId, so callers must pass an Int first. The
 * other arguments are resolved by type in the order the constructor expects, and each type must
 * already be registered in the scope.
 */
internal val BookDetailsViewModelFactory: Scope.(ParametersHolder) -> BookDetailsViewModel = { (bookId: Int) ->
    BookDetailsViewModel(bookId, get<GetContentRepositoryHolder>(), get<GetContentByIdInteractor>(), get<GetBookChaptersInteractor>(), get<ToggleBookmarkForContentInteractor>(), get<GetChapterDetailsInteractor>(), get<WorkContext>(), get<BookContentRepositoryHolder>(), get<GetChapterPositionInteractor>(), get<IsUserPremiumInteractor>(), get<AnalyticsManager>())
}
