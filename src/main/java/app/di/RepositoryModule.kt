/*
 * Koin module that runs AppModuleDefinitions to register the repositories, with override set to
 * false.
 */
package app.di

import org.koin.dsl.module

val RepositoryModule = module(override = false, moduleDeclaration = AppModuleDefinitions)
