package app.di

import app.domain.interactors.GetCourseByIdUpdatableInteractor2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Both data sources are resolved by their declared types from the scope; parameters are not read.
 */
internal object DataServiceDefinition :
    Function2<Scope, DefinitionParameters, GetCourseByIdUpdatableInteractor2> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GetCourseByIdUpdatableInteractor2 {
        return GetCourseByIdUpdatableInteractor2(
            cacheDataSource = scope.get(),
            userDataSource = scope.get()
        )
    }
}
