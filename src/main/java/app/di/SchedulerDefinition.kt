package app.di

import app.data.network.mapper.courses.SentenceBuilderFromApiMapper

object SchedulerDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> SentenceBuilderFromApiMapper {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): SentenceBuilderFromApiMapper {
        // No dependencies: each call creates a new SentenceBuilderFromApiMapper directly.
        return SentenceBuilderFromApiMapper()
    }
}
