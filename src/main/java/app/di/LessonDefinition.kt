package app.di

import app.data.repository.ContentRepository
import app.domain.interactors.GetContentByIdInteractor

object LessonDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> GetContentByIdInteractor {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): GetContentByIdInteractor {
        // Uses the same ContentRepository key as GoalDefinition and requires nothing else.
        return GetContentByIdInteractor(
            contentRepository = scope.a(ContentRepository::class, null, null) as ContentRepository
        )
    }
}
