/*
 * Invoking suspends while the onboarding flow is fetched from the repository, which is also
 * exposed read-only.
 */
package app.domain.interactors

import app.content.model.ObFlow
import app.data.repository.ObRepository

class OnboardingRepositoryWrapper(
    private val obRepository: ObRepository,
) {
    suspend operator fun invoke(): ObFlow = obRepository.getObFlow()

    val repository: ObRepository get() = obRepository
}
