/*
 * Switches the API environment by writing the chosen value into the preferences source reached
 * through the date repository.
 */
package app.domain.interactors

import app.core.ApiEnvironment
import app.data.repository.CurrentDateRepository

class ChangeEnvironmentInteractor(
    private val deviceRepository: CurrentDateRepository,
) {

    suspend operator fun invoke(environment: ApiEnvironment) {
        deviceRepository.prefsDataSource.setEnvironment(environment)
    }
}
