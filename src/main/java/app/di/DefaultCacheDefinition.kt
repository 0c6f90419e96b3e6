package app.di

import learn.english.lango.data.network.mapper.UserProgressFromApiMapper

/**
 * The mapper has a no-argument constructor, so nothing is resolved here.
 */
object DefaultCacheDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> UserProgressFromApiMapper {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): UserProgressFromApiMapper {
        return UserProgressFromApiMapper()
    }
}
