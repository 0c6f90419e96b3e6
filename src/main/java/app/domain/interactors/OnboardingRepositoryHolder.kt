package app.domain.interactors

import app.data.repository.ObRepository

/**
 * Keeps one ObRepository reference, set once at construction.
 */
class OnboardingRepositoryHolder(
    private val obRepository: ObRepository,
)
