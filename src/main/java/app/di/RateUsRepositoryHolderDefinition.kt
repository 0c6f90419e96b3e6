package app.di

import app.data.repository.CourseEventChannelHolder
import app.domain.interactors.RateUsRepositoryHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a RateUsRepositoryHolder around the single CourseEventChannelHolder kept in the scope.
 */
object RateUsRepositoryHolderDefinition : Function2<Scope, DefinitionParameters, RateUsRepositoryHolder> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): RateUsRepositoryHolder = RateUsRepositoryHolder(
            p1.get<CourseEventChannelHolder>())
}
