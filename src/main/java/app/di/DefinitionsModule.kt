package app.di

import org.koin.dsl.module

/**
 * Initialized once with this object's property, with ModuleRegistrar passed in as its setup
 * function.
 */
object DefinitionsModule {
    val module = module(moduleDeclaration = ModuleRegistrar)
}
