/*
 * Interactor that holds a CurrentDateRepository constructor argument and has no body.
 */
package app.domain.interactors

import app.data.repository.CurrentDateRepository

class DeviceInfoInteractor constructor(deviceRepository: CurrentDateRepository)
