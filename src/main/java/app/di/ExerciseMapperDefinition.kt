/*
 * Builds the lesson-to-entity mapper around a lesson section mapper resolved from Koin.
 */
package app.di

import app.data.mapper.LessonToEntityMapper
import org.koin.core.definition.Definition

internal val ExerciseMapperDefinition: Definition<LessonToEntityMapper> = {

  LessonToEntityMapper(lessonSectionToEntityMapper = get())
}
