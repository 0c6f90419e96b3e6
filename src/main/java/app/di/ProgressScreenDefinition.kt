package app.di

import app.domain.interactors.LessonLevelsProvider
import app.onboarding.motivation.MotivationViewModel

object ProgressScreenDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> MotivationViewModel {

    override fun invoke(scope: q0.c.c.m.a, definitionParameters: q0.c.c.j.a): MotivationViewModel {
        // Builds MotivationViewModel from three dependencies, each requested by class and cast. An
        // object of another type makes the cast throw.
        return MotivationViewModel(
            mapper = scope.a(s0.a.c.f.f::class, null, null) as s0.a.c.f.f,
            analyticsManager = scope.a(s0.a.b.a::class, null, null) as s0.a.b.a,
            lessonLevelsProvider = scope.a(LessonLevelsProvider::class, null, null) as LessonLevelsProvider
        )
    }
}
