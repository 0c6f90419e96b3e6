package app.domain.interactors

import app.data.repository.SystemNotificationsRepository

/**
 * Holds the repository and declares no members of its own.
 */
class SystemNotificationsInteractor(private val systemNotificationsRepository: SystemNotificationsRepository)
