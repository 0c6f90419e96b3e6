package app.di

import app.data.mapper.ExerciseToDomainMapper

object PrefsStoreDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> ExerciseToDomainMapper {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): ExerciseToDomainMapper {
        // No dependencies: each invocation returns a fresh ExerciseToDomainMapper.
        return ExerciseToDomainMapper()
    }
}
