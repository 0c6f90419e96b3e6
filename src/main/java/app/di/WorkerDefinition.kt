/*
 * Creates SyncTagsScheduler, filling its single constructor argument from Koin by type.
 */
package app.di

import app.domain.interactors.SyncTagsScheduler
import org.koin.core.definition.Definition

internal val WorkerDefinition: Definition<SyncTagsScheduler> = {
  SyncTagsScheduler(get())
}
