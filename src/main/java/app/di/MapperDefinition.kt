/*
 * Builds the lesson-from-entity mapper around a lesson section mapper taken from Koin.
 */
package app.di

import app.data.mapper.LessonFromEntityMapper
import org.koin.core.definition.Definition

internal val MapperDefinition: Definition<LessonFromEntityMapper> = {
  LessonFromEntityMapper(lessonSectionFromEntityMapper = get())
}
