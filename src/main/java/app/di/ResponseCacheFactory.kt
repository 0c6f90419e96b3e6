/*
 * Builds a new SelectionMapper on each call, ignoring scope and parameters.
 */
package app.di

import base.utils.SelectionMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ResponseCacheFactory: (Scope, ParametersHolder) -> SelectionMapper = { _, _ -> SelectionMapper() }
