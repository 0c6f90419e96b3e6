/*
 * Builds a new ProfileToEntityMapper on each call; scope and parameters are unused.
 */
package app.di

import app.data.mapper.ProfileToEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ReadingSessionFactory: (Scope, ParametersHolder) -> ProfileToEntityMapper = { _, _ -> ProfileToEntityMapper() }
