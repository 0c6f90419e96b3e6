@file:JvmName("OnboardingUserGrades")

package app.onboarding.profile

import app.content.model.LearningGoalsGrades

/**
 * The copy with only the goal grades changed, for Java callers (LanguageDomainSliderListener),
 * which can't reach the defaults of the data class's copy.
 */
fun OnboardingUser.withGoalsGrades(goalsGrades: LearningGoalsGrades): OnboardingUser = copy(goalsGrades = goalsGrades)
