package app.domain.interactors

import app.content.model.User
import app.data.repository.CurrentDateRepository
import app.data.repository.UserRepository
import app.onboarding.profile.OnboardingUser
import app.product.model.Purchase

class UserAndDeviceRepositories(
  val userRepository: UserRepository,
  val deviceRepository: CurrentDateRepository
) {

  /**
   * Signs the onboarding user up anonymously; returns the stored user.
   */
  suspend operator fun invoke(params: UserWithDevices): User? = SignUpAnonymouslyInteractor(this, params)()

  companion object {
    /** The sign-up parameters: the onboarding answers and the purchases made during onboarding. */
    fun Params(obUser: OnboardingUser, devices: Set<Purchase>?) = UserWithDevices(obUser, devices)
  }

  /**
   * devices is nullable, so null and an empty set are distinct states.
   */
  class UserWithDevices(val obUser: OnboardingUser, val devices: Set<Purchase>?)
}
