package app.di

import app.data.mapper.WordToEntityMapper

object CacheStoreDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> WordToEntityMapper {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): WordToEntityMapper {
        // No dependencies: each call constructs a new WordToEntityMapper directly.
        return WordToEntityMapper()
    }
}
