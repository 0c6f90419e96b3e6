/*
 * Koin definition that builds a FillTheGapFromApiMapper with no constructor arguments, taking
 * nothing from the scope or from caller parameters.
 */
package app.di

import app.data.network.mapper.courses.FillTheGapFromApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReaderStateDefinition : (Scope, ParametersHolder) -> FillTheGapFromApiMapper {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): FillTheGapFromApiMapper {
        return FillTheGapFromApiMapper()
    }
}
