/*
 * Invoking returns a LoadObFlowCoroutine that is given this holder and its public repository.
 */
package app.domain.interactors

import app.data.repository.ObRepository

class OnboardingRepositoryHolder(
    val obRepository: ObRepository,
) {

    suspend operator fun invoke() = LoadObFlowCoroutine(this)
}
