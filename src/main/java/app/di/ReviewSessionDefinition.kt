package app.di

import app.onboarding.targetlevel.TargetLevelViewModel
import app.domain.interactors.TargetLevelsAction

/**
 * Three scope lookups passed in constructor order; the definition parameters are ignored.
 */
object ReviewSessionDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> TargetLevelViewModel {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): TargetLevelViewModel =
        TargetLevelViewModel(
            scope.a(s0.a.c.f.f::class, null, null),
            scope.a(s0.a.b.a::class, null, null),
            scope.a(TargetLevelsAction::class, null, null)
        )
}
