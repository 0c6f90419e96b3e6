/*
 * Looks up the recommended book for a language level on Dispatchers.Default, then stores both in
 * the sign-up parameters.
 */
package app.onboarding.viewmodel

import app.content.model.LanguageLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetLanguageLevelContinuation(
    private val viewModel: ObRootViewModel,
    private val languageLevel: LanguageLevel
) {
    suspend operator fun invoke() {
        val recommendedBook = withContext(Dispatchers.Default) {
            viewModel.getRecommendedBookByLevel.obRepository.getRecommendedBookByLevel(languageLevel)
        }
        // A null value stays null. Otherwise wasPurchaseMade is reset to false.
        viewModel.signUpParams.value = viewModel.signUpParams.value
            ?.copy(languageLevel = languageLevel, recommendedBook = recommendedBook, wasPurchaseMade = false)
    }
}
