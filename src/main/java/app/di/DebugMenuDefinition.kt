/*
 * Koin definition that builds a DebugMenuInitializer from the first definition parameter, fetched
 * through a helper given index 0 and the expected class, then cast with as, which throws if the
 * value has another type.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import learn.english.lango.presentation.debug_menu.DebugMenuInitializer

object DebugMenuDefinition : (Scope, ParametersHolder) -> DebugMenuInitializer {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): DebugMenuInitializer {
        // first definition parameter
        val resources = k0.d.b.a.a.e0(
            scope, "\$receiver", definitionParameters,
            "<name for destructuring parameter 0>", i0.b.c.e::class.java, 0
        ) as i0.b.c.e

        return DebugMenuInitializer(resources)
    }
}
