package app.di

import app.domain.interactors.ObEnumWValuesProvider
import app.onboarding.languagelevel.LanguageLevelViewModel

object StatsDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> LanguageLevelViewModel {

    override fun invoke(scope: q0.c.c.m.a, definitionParameters: q0.c.c.j.a): LanguageLevelViewModel {
       // Uses the same mapper and analytics keys as MotivationViewModel, plus
       // ObEnumWValuesProvider passed as enumProvider.
       return LanguageLevelViewModel(
           mapper = scope.a(s0.a.c.f.f::class, null, null) as s0.a.c.f.f,
           analyticsManager = scope.a(s0.a.b.a::class, null, null) as s0.a.b.a,
           enumProvider = scope.a(ObEnumWValuesProvider::class, null, null) as ObEnumWValuesProvider
       )
    }
}
