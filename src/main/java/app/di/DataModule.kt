/*
 * Wraps DataModuleDefinitions into one Koin module.
 */
package app.di

import org.koin.dsl.module

val dataModule = module(moduleDeclaration = DataModuleDefinitions)
