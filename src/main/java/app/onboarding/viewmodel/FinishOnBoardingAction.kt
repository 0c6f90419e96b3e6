/*
 * Finishes onboarding for the root view model. It signs up a new user or updates the existing one
 * from signUpParams, then schedules user, notification, vocabulary, words and user-property sync
 * to start now. Only after that does it raise onBoardingFinished.
 */
package app.onboarding.viewmodel

import app.domain.interactors.ScheduleNotificationsInteractor
import app.domain.interactors.SyncUserScheduler
import app.domain.interactors.UpdateUserAfterObInteractor

internal class FinishOnBoardingAction(
        private val root: ObRootViewModel
) {
    suspend operator fun invoke() {
        val user = root.getUser.getUser()
        // With no stored user, signUp registers one. Otherwise the update needs signUpParams to
        // hold a value, or it throws.
        if (user == null) root.signUp()
        else root.updateUserAfterOb.updateUserAfterOb(
                params = UpdateUserAfterObInteractor.Params(
                        obUser = root.signUpParams.value ?: throw IllegalArgumentException("Required value was null."),
                        existingUser = user
                )
        )

        root.scheduleUserSync(SyncUserScheduler.Params(shouldStartImmediately = true))
        root.scheduleNotificationScheduler.schedule(ScheduleNotificationsInteractor.Params(shouldStartImmediately = true))
        root.scheduleVocabularySync()
        root.scheduleWodsSync()
        root.scheduleUserPropertiesSync()

        root.onBoardingFinished.value = Unit
    }
}
