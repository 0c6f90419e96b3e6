/*
 * Wraps WorkersModuleDefinitions into one Koin module.
 */
package app.di

import org.koin.dsl.module

val workersModule = module(moduleDeclaration = WorkersModuleDefinitions)
