package app.di

/**
 * Initialized once with this file's top-level property, with ModuleRegistrar passed in as its
 * setup function.
 */
val module = k0.l.a.f.b.b.m3(false, false, ModuleRegistrar, 3)
