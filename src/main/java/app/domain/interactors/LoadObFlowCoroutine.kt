/*
 * Suspends on the held onboarding repository's loadObFlow and returns its result.
 */
package app.domain.interactors

suspend fun LoadObFlowCoroutine(interactor: OnboardingRepositoryHolder) =
  interactor.obRepository.loadObFlow()
