package app.di

import app.data.mapper.WordFormFromEntityMapper

object DiskStoreDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> WordFormFromEntityMapper {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): WordFormFromEntityMapper {
        // No dependencies: every call creates a new WordFormFromEntityMapper.
        return WordFormFromEntityMapper()
    }
}
