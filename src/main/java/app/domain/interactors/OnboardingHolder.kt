package app.domain.interactors

import app.data.repository.ObRepository

/**
 * Exposes the onboarding repository to interactors that take the holder.
 */
class OnboardingHolder(
    val obRepository: ObRepository,
)

/** The recommended-book lookup takes the holder of the onboarding repository. */
typealias GetRecommendedBookByLevelInteractor = OnboardingHolder
