package app.di

import app.analytics.AppSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// The session logger of the analytics bundle; it takes nothing from the scope.
internal object AppSessionFactory : (Scope, ParametersHolder) -> AppSession {
    override fun invoke(scope: Scope, params: ParametersHolder): AppSession = AppSession()
}
