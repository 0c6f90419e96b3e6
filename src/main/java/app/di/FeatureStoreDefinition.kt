/*
 * Creates AppInitializer with the Context registered in Koin; androidContext() throws if none was
 * declared.
 */
package app.di

import app.domain.interactors.AppInitializer
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val FeatureStoreDefinition: Definition<AppInitializer> = {
  AppInitializer(androidContext())
}
