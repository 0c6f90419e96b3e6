/*
 * Gives the favourite selection screen short names for members of the onboarding flow types: the
 * book, series and film screen constants, the fragment's flow index, the root view model's screen
 * data and sign-up params, and the user's three favourites. The copy overload lets the screen set
 * one favourite under these short names.
 */
package learn.english.lango.presentation.onboarding.favorite_selection

import app.main.core.ui.base.FlowScreenFragment
import app.onboarding.profile.FavoriteCategory
import app.onboarding.profile.OnboardingUser
import app.onboarding.viewmodel.ObRootViewModel
import learn.english.lango.domain.model.ObScreen

// The names the favourite selection screen gives the flow's members.

val ObScreen.Companion.FAVORITE_FIRST_BOOK get() = ObScreen.FAVORITE_BOOKS
val ObScreen.Companion.FAVORITE_FIRST_SERIES get() = ObScreen.FAVORITE_SERIES
val ObScreen.Companion.FAVORITE_FIRST_MOVIE get() = ObScreen.FAVORITE_FILMS

val FlowScreenFragment.stepId get() = flowScreenIndex

fun ObRootViewModel.getStep(index: Int) = getScreenData(index)

val ObRootViewModel.onboardingUser get() = signUpParams

val OnboardingUser.book get() = favoriteBook
val OnboardingUser.series get() = favoriteSeries
val OnboardingUser.movie get() = favoriteMovie

/**
 * Arguments left out keep the user's current favourites, so passing only book changes the book and
 * leaves the series and movie as they were.
 */
fun OnboardingUser.copy(
    book: FavoriteCategory? = favoriteBook,
    series: FavoriteCategory? = favoriteSeries,
    movie: FavoriteCategory? = favoriteMovie,
) = copy(favoriteBook = book, favoriteSeries = series, favoriteMovie = movie)

fun FavoriteCategory.getAnalyticsName() = analyticsName
