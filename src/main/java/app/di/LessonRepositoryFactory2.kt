/*
 * Koin factory lambda that builds a DeviceHolder around the scope's device repository.
 */
package app.di

import app.domain.interactors.DeviceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LessonRepositoryFactory2: (Scope, ParametersHolder) -> DeviceHolder = { scope, _ ->
    DeviceHolder(deviceRepository = scope.get())
}
