package app.di

import app.data.mapper.WordFormToEntityMapper

object NetworkStoreDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> WordFormToEntityMapper {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): WordFormToEntityMapper {
        // No dependencies: each invocation returns a fresh WordFormToEntityMapper.
        return WordFormToEntityMapper()
    }
}
