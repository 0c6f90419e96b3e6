package app.di

import app.domain.interactors.UserSyncAction

object ScoreDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> UserSyncAction {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): UserSyncAction {
        // The userPreferences argument is whatever object the i0.c0.x key returns.
        return UserSyncAction(
            userPreferences = scope.a(i0.c0.x::class, null, null) as i0.c0.x
        )
    }
}
