/*
 * Creates SyncTagsScheduler2, filling its single constructor argument from Koin by type.
 */
package app.di

import app.domain.interactors.SyncTagsScheduler2
import org.koin.core.definition.Definition

internal val WorkManagerSyncDefinition: Definition<SyncTagsScheduler2> = {
  SyncTagsScheduler2(get())
}
