package app.domain.interactors

import app.data.repository.ObRepository

/**
 * Keeps one ObRepository reference, set once at construction.
 */
class OnboardingRepositoryHolder(
    private val obRepository: ObRepository,
) {
    /** Loads the onboarding flow the backend assigns (the GDPR screen's accept step). */
    suspend operator fun invoke() = obRepository.loadObFlow()
}
