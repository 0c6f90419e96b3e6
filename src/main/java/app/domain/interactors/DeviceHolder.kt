package app.domain.interactors

import app.data.repository.CurrentDateRepository

/**
 * Only exposes deviceRepository publicly and adds no logic of its own.
 */
class DeviceHolder(
    val deviceRepository: CurrentDateRepository,
)
