/*
 * Creates the content rating interactor over a content repository resolved from Koin.
 */
package app.di

import app.domain.interactors.RateContentInteractor
import org.koin.core.definition.Definition

internal val LocalDataSourceDefinition: Definition<RateContentInteractor> = {

  RateContentInteractor(contentRepository = get())
}
