/*
 * Creates a VocabularyItemToApiMapper without resolving anything from the container.
 */
package app.di

import mapper.VocabularyItemToApiMapper
import org.koin.core.definition.Definition

internal val DefaultInstanceDefinition: Definition<VocabularyItemToApiMapper> = {

  VocabularyItemToApiMapper()
}
