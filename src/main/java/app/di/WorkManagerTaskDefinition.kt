/*
 * Creates the one-time user sync scheduler with its single dependency resolved from Koin.
 */
package app.di

import app.domain.interactors.OneTimeUserSyncScheduler
import org.koin.core.definition.Definition

internal val WorkManagerTaskDefinition: Definition<OneTimeUserSyncScheduler> = {
  OneTimeUserSyncScheduler(get())
}
