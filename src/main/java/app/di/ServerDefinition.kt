/*
 * Koin definition that constructs a new Server from the fixed argument 8080 alone, taking nothing
 * from the scope or parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.readium.r2.streamer.server.Server

internal object ServerDefinition : (Scope, ParametersHolder) -> Server {
    override fun invoke(scope: Scope, params: ParametersHolder): Server {
        return Server(
            8080
        )
    }
}
