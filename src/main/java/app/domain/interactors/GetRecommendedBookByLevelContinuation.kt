/*
 * Picks a random book whose level equals the given one; it throws if none match.
 */
package app.domain.interactors

import app.content.model.Book
import app.content.model.LanguageLevel

suspend fun OnboardingHolder.getRecommendedBookByLevel(level: LanguageLevel) =
    Book.values().toList().filter { it.languageLevel == level }.random()
