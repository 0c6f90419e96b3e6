package app.di

import app.domain.interactors.DeviceRepositoryHolder

/**
 * Each call returns a new DeviceRepositoryHolder wrapping one dependency resolved from the scope.
 */
val SessionRepositoryFactory: (q0.c.c.m.a, q0.c.c.j.a) -> DeviceRepositoryHolder = { scope, _ ->
    DeviceRepositoryHolder(scope.get())
}
