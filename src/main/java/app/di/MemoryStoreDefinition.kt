package app.di

import app.data.mapper.ReadingSessionMapper

object MemoryStoreDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> ReadingSessionMapper {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): ReadingSessionMapper {
        // No dependencies: each invocation constructs a new ReadingSessionMapper.
        return ReadingSessionMapper()
    }
}
