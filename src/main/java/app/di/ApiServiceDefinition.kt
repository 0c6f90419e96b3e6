package app.di

import app.domain.interactors.WodsSyncAction

/**
 * Wraps the instance resolved for i0.c0.x; parameters go unused.
 */
object ApiServiceDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> WodsSyncAction {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): WodsSyncAction {
        return WodsSyncAction(
            scope.a(i0.c0.x::class, null, null)
        )
    }
}
