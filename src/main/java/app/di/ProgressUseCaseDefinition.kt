/*
 * Creates the exercises repository over network, database and prefs data sources, each resolved
 * from Koin by parameter type.
 */
package app.di

import app.data.repository.ExercisesRepository
import org.koin.core.definition.Definition

internal val ProgressUseCaseDefinition: Definition<ExercisesRepository> = {
  ExercisesRepository(
      networkDataSource = get(),
      databaseDataSource = get(),
      prefsDataSource = get()
  )
}
