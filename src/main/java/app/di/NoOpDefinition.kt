package app.di

import app.data.network.mapper.courses.AuditionFromApiMapper

/**
 * Built without arguments; neither scope nor parameters are read.
 */
object NoOpDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> AuditionFromApiMapper {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): AuditionFromApiMapper {
        return AuditionFromApiMapper()
    }
}
