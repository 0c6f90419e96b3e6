/*
 * Wraps the concrete ObRepository, requested from Koin by explicit type, in an
 * OnboardingRepositoryWrapper.
 */
package app.di

import app.data.repository.ObRepository
import app.domain.interactors.OnboardingRepositoryWrapper
import org.koin.core.definition.Definition

internal val RepositoryDefinition: Definition<OnboardingRepositoryWrapper> = {
  OnboardingRepositoryWrapper(get<ObRepository>())
}
