package app.domain.interactors

import app.data.repository.CurrentDateRepository
import app.data.repository.UserRepository
import app.onboarding.profile.OnboardingUser
import app.product.model.Purchase

class UserAndDeviceRepositories(
  private val userRepository: UserRepository,
  private val deviceRepository: CurrentDateRepository
) {

  /**
   * devices is nullable, so null and an empty set are distinct states.
   */
  class UserWithDevices(val obUser: OnboardingUser, val devices: Set<Purchase>?)
}
