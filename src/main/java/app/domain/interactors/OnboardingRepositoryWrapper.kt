package app.domain.interactors

import app.data.repository.ObRepository

/**
 * Keeps one ObRepository reference, fixed when the wrapper is constructed.
 */
class OnboardingRepositoryWrapper(
    private val obRepository: ObRepository,
)
