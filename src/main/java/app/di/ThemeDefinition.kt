package app.di

import app.data.network.mapper.courses.TranslatePhraseFromApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds TranslatePhraseFromApiMapper; it takes no constructor arguments, so nothing is resolved
 * from the scope.
 */
internal object ThemeDefinition : (Scope, ParametersHolder) -> TranslatePhraseFromApiMapper {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): TranslatePhraseFromApiMapper {
        return TranslatePhraseFromApiMapper()
    }
}
