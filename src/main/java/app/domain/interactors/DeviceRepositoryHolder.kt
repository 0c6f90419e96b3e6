/*
 * Wraps a CurrentDateRepository instance and exposes it through a single public property.
 */
package app.domain.interactors

import app.data.repository.CurrentDateRepository

class DeviceRepositoryHolder(
    val deviceRepository: CurrentDateRepository
)
