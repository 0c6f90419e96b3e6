package app.di

import app.data.mapper.ChapterToEntityMapper

/**
 * The mapper's constructor takes nothing, so scope and parameters are unused.
 */
object DefaultSettingsDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> ChapterToEntityMapper {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): ChapterToEntityMapper {
        return ChapterToEntityMapper()
    }
}
