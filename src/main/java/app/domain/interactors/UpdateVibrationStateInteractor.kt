package app.domain.interactors

import app.data.repository.UserRepository

/**
 * Сохранение состояние вибрации [vibrationIsOn]
 *
 */
class UpdateVibrationStateInteractor(private val userRepository: UserRepository) {
  /**
   * Stores the vibration flag through the user repository's preferences source, on the caller's
   * dispatcher, since no context switch is made.
   */
  suspend operator fun invoke(vibrationIsOn: Boolean) {
    userRepository.prefsDataSource.setVibrationIsOn(vibrationIsOn)
  }
}
