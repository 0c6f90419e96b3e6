package app.domain.interactors

import app.data.repository.UserRepository

class UserSessionInteractor constructor(private val userRepository: UserRepository)
