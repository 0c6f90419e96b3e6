/*
 * Handles a tap on a grammar-test answer, in a fixed order: highlight the chosen option, record it
 * on the sign-up user, log an analytics event, then mark the flow screen as passed.
 */
package app.onboarding.grammartest

import kotlinx.coroutines.delay
import learn.english.lango.domain.model.ObScreen
import learn.english.lango.presentation.onboarding.grammar_test.ObGrammarTestQuestionFragment
import learn.english.lango.utils.widgets.TextCellView.State as Normal
import java.util.Locale

suspend fun ObGrammarTestQuestionFragment.optionChoosed(position: Int) {
    // A tap on the option that is already CORRECT skips the vibration, the highlight and the
    // pause. Any other tap clears the current CORRECT option first, so at most one option stays
    // highlighted.
    if (optionViews.getOrNull(position)?.state != Normal.CORRECT) {
        flowViewModel.vibratorManager.vibrate()
        optionViews.find { it.state == Normal.CORRECT }?.setState(Normal.IDLE, true)
        optionViews.getOrNull(position)?.setState(Normal.CORRECT, true)

        delay(500)
    }

    val questionScreen: ObScreen = obScreen

    // A null user records nothing. The answer goes into a copy, which notifies observers.
    flowViewModel.signUpParams.apply {
        val updatedUser = value?.let { user ->
            user.copy(grammarTestAnswers = user.grammarTestAnswers + (questionScreen.identifier to position))
        }
        value = updatedUser
    }

    // Locale.ROOT keeps the logged answer text the same whatever the device language is.
    sendAnalyticsEvent("answer", question.answers[position].toLowerCase(Locale.ROOT), analyticsManager, question.analyticsEvent)

    flowViewModel.screenPassed(flowScreenIndex)
}
