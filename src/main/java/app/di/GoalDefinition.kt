package app.di

import app.data.repository.ContentRepository
import app.domain.interactors.GetChapterDetailsInteractor

object GoalDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> GetChapterDetailsInteractor {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): GetChapterDetailsInteractor {
        // ContentRepository is the single dependency, requested by class and then cast.
        return GetChapterDetailsInteractor(
            contentRepository = scope.a(ContentRepository::class, null, null) as ContentRepository
        )
    }
}
