package app.domain.interactors

import app.data.repository.ObRepository

/**
 * Exposes the onboarding repository to interactors that take the holder.
 */
class OnboardingHolder(
    val obRepository: ObRepository,
)
