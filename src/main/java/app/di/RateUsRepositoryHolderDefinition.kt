/*
 * Koin definition wrapping the CourseEventChannelHolder singleton from AppModuleDefinitions in a
 * RateUsRepositoryHolder, so every holder built this way receives that one channel holder.
 */
package app.di

import app.data.repository.CourseEventChannelHolder
import app.domain.interactors.RateUsRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RateUsRepositoryHolderDefinition : Function2<Scope, ParametersHolder, RateUsRepositoryHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RateUsRepositoryHolder = RateUsRepositoryHolder(
            p1.get<CourseEventChannelHolder>())
}
