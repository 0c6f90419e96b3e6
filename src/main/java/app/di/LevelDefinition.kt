package app.di

import app.domain.interactors.SyncWordsInvoker

object LevelDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> SyncWordsInvoker {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): SyncWordsInvoker {
        // The preferenceStore argument is the object returned for the i0.c0.x key.
        return SyncWordsInvoker(
            preferenceStore = scope.a(i0.c0.x::class, null, null) as i0.c0.x
        )
    }
}
