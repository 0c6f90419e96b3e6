/*
 * Decides which onboarding screens to show. loadObFlow asks the network for a flow and keeps it
 * only if isObFlowValid accepts it; otherwise it uses a built-in default, and either way it stores
 * the result in preferences. getObFlow and fetchObFlow read that stored flow back and fall back to
 * the default when none is stored. Book recommendations are passed through to the onboarding
 * interactor.
 */
package app.data.repository

import app.content.model.Book
import app.content.model.LanguageLevel
import app.content.model.ObFlow
import app.domain.interactors.OnboardingHolder
import app.domain.interactors.getRecommendedBookByLevel
import app.data.prefs.UserPreferences
import learn.english.lango.data.network.datasource.NetworkDataSource
import learn.english.lango.domain.model.ObScreen
import learn.english.lango.domain.model.ScreenData

class ObRepository(
    val prefsDataSource: UserPreferences,
    val networkDataSource: NetworkDataSource
) {

    private fun getDefaultObFlow(): ObFlow {
        return if ("huawei" == "google") {
            ObFlow(
                listOf(
                    ScreenData(ObScreen.NATIVE_LANGUAGE),
                    ScreenData(ObScreen.MOTIVATION),
                    ScreenData(ObScreen.LANGUAGE_LEVEL),
                    ScreenData(ObScreen.LESSON_DURATION),
                    ScreenData(ObScreen.LESSON_TIME),
                    ScreenData(ObScreen.CREATING_PLAN),
                    ScreenData(ObScreen.PERSONAL_PLAN),
                    ScreenData(ObScreen.PAYMENTS_LANGO2, isPayment = true, canSkip = true)
                )
            )
        } else {
            ObFlow(
                listOf(
                    ScreenData(ObScreen.NATIVE_LANGUAGE),
                    ScreenData(ObScreen.MOTIVATION),
                    ScreenData(ObScreen.LANGUAGE_LEVEL),
                    ScreenData(ObScreen.TAGS_BOOKS),
                    ScreenData(ObScreen.TAGS_ARTICLES),
                    ScreenData(ObScreen.LESSON_DURATION),
                    ScreenData(ObScreen.LESSON_TIME),
                    ScreenData(ObScreen.CREATING_PLAN),
                    ScreenData(ObScreen.PERSONAL_PLAN),
                    ScreenData(ObScreen.PAYMENTS_LANGO2, isPayment = true, canSkip = true)
                )
            )
        }
    }


    /** The onboarding's recommended book: one of the level's books, as the interactor picks it. */
    suspend fun getRecommendedBookByLevel(level: LanguageLevel): Book? =
        OnboardingHolder(this).getRecommendedBookByLevel(level)

    /**
     * Returns the default without storing it when preferences hold no flow.
     */
    suspend fun getObFlow(): ObFlow {
        return prefsDataSource.getObFlow() ?: getDefaultObFlow()
    }

    /**
     * A flow passes only if it is non-null and has screens, every screen id is in
     * AVAILABLE_SCREENS, and every payment screen lists at least one product. For example, one
     * payment screen with an empty product list fails the whole flow.
     */
    fun isObFlowValid(flow: ObFlow?): Boolean {
        return when {
            flow == null -> false
            flow.data.isNullOrEmpty() -> false
            else -> flow.data.all { data ->
                ObScreen.AVAILABLE_SCREENS.contains(data.screen.identifier) && (!data.isPayment || !data.products.isNullOrEmpty())
            }
        }
    }

    suspend fun fetchObFlow(): ObFlow = getObFlow()

    suspend fun loadObFlow(): ObFlow {
        val flow = try {
            val stats = networkDataSource.getTestaniaFlow()
            // The !! cannot fail, since a null flow never passes the check.
            if (isObFlowValid(stats)) stats!! else getDefaultObFlow()
        } catch (error: Exception) {
            getDefaultObFlow()
        }
        // The default is stored too, so later getObFlow calls return whatever was chosen here.
        prefsDataSource.saveObFlow(flow)
        return flow
    }
}
