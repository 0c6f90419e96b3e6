/*
 * Koin definition that builds a NetworkDataSourceImpl from twenty-one dependencies, each resolved
 * by get() from the scope by its constructor parameter type.
 */
package app.di

import learn.english.lango.data.network.datasource.NetworkDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Every one of these parameter types needs a definition in the scope, or this lambda fails.
 */
internal val ExerciseProgressDefinition: Scope.(ParametersHolder) -> NetworkDataSourceImpl = {
    NetworkDataSourceImpl(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
    )
}
