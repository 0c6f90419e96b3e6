package app.di

import app.analytics.FirebaseLogger
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// The Firebase logger of the analytics bundle, registered only on the google flavour.
internal object AudioPlayerFactory : (Scope, ParametersHolder) -> FirebaseLogger {
    override fun invoke(scope: Scope, params: ParametersHolder): FirebaseLogger =
        FirebaseLogger(scope.androidApplication())
}
