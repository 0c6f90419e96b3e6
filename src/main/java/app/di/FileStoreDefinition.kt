package app.di

import app.data.mapper.ExerciseMapper

object FileStoreDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> ExerciseMapper {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): ExerciseMapper {
        // No dependencies: every call returns a new ExerciseMapper instance.
        return ExerciseMapper()
    }
}
