/*
 * Koin definition returning a ParagraphFromEntityMapper built with no arguments, so resolving it
 * pulls nothing else from the scope.
 */
package app.di

import app.data.mapper.ParagraphFromEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ParagraphFromEntityMapperDefinition : Function2<Scope, ParametersHolder, ParagraphFromEntityMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ParagraphFromEntityMapper {
        return ParagraphFromEntityMapper()
    }
}
