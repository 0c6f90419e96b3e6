/*
 * Creates a new SentenceFromApiMapper on each call; it needs no dependencies, so scope and
 * parameters go unused.
 */
package app.di

import app.data.network.mapper.courses.SentenceFromApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkInterceptorFactory : (Scope, ParametersHolder) -> SentenceFromApiMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        SentenceFromApiMapper()
}
