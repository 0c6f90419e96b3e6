/*
 * Logs a user_sign_up analytics event that carries the given user id as userID.
 */
package app.onboarding.viewmodel

class TrackUserSignUpContinuation(
    private val viewModel: ObRootViewModel,
    private val userId: Int
) {
    operator fun invoke() {
        viewModel.analyticsManager.log(
            eventName = "user_sign_up",
            mapOf("userID" to userId)
        )
    }
}
