/*
 * Declares a class built from a CurrentDateRepository, with no members.
 */
package app.domain.interactors

import app.data.repository.CurrentDateRepository

class DeviceInteractor(deviceRepository: CurrentDateRepository)
