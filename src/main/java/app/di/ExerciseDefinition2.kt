/*
 * Builds the word-of-the-day from-entity mapper, passing it a word mapper resolved from Koin by
 * type.
 */
package app.di

import app.data.mapper.WordOfTheDayFromEntityMapper
import org.koin.core.definition.Definition

internal val ExerciseDefinition2: Definition<WordOfTheDayFromEntityMapper> = {

  WordOfTheDayFromEntityMapper(wordFromEntityMapper = get())
}
