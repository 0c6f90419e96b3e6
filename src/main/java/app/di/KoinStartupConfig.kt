package app.di

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level
import org.koin.core.time.measureDuration
import org.koin.dsl.module
import unnamed.ContextModuleDefinition

/**
 * Runs against a KoinApplication to register the context, optional WorkManager setup and all
 * modules.
 *
 * Where a definition goes (a module may only name definitions whose classes are in the build):
 * network, database and prefs -> dataModule (DataModuleDefinitions); repositories ->
 * RepositoryModule (AppModuleDefinitions); mappers -> AppModule; view models (`viewModel`) ->
 * AppModule3; interactors, providers and schedulers -> AppModule4; services and
 * interface-to-implementation bindings -> CommonModule; workers -> workersModule; analytics ->
 * DefinitionsModule (ModuleRegistrar); Android helpers -> AppModule2.
 */
internal class KoinStartupConfig(
    private val androidContext: Context,
    private val withWorkManager: Boolean
) : (KoinApplication) -> Unit {

  @Suppress("IMPLICIT_CAST_TO_ANY")
  @OptIn(KoinInternalApi::class)
  override fun invoke(koinApplication: KoinApplication): Unit = with(koinApplication) {

    // Checking the level first skips building the message when INFO is off.
    if (koin.logger.isAt(Level.INFO)) {

      koin.logger.info("[init] declare Android Context")
    }

    // An Application context takes the first branch; any other Context takes the second.
    when (androidContext) {
      is Application -> {

        koin.loadModules(listOf(module(moduleDeclaration = ContextModuleDefinition(0, androidContext))))
      }

      else -> {

        koin.loadModules(listOf(module(moduleDeclaration = ContextModuleDefinition(1, androidContext))))
      }
    }

    // Must run after the context module, since the context comes from the container.
    if (withWorkManager) {

      // Let WorkManager create workers through Koin
      val factory = DelegatingWorkerFactory()
      // Delegates are tried in order; if all return null, WorkManager uses its default factory.
      factory.addFactory(KoinWorkerFactory())
      val configuration = Configuration.Builder()
          .setWorkerFactory(factory)
          .build()
      // WorkManager throws if initialized twice, so withWorkManager must be false when already
      // initialized.
      WorkManager.initialize(koin.get<Context>(), configuration)
    }

    // This list order is the load order; with duplicate bindings, order decides the outcome.
    val modules = listOf(
        dataModule,
        RepositoryModule,
        AppModule4.module,
        AppModule3.module,
        workersModule,
        AppModule.module,
        CommonModule.module,
        DefinitionsModule.module,
        AppModule2
    )

    if (koin.logger.isAt(Level.INFO)) {

      val timeInMillis = measureDuration {

        koin.loadModules(modules)
      }

      // Counts every registered mapping, including the context module's.
      val count = koin.instanceRegistry.size()

      koin.logger.info("loaded $count definitions - $timeInMillis ms")
    } else {

      koin.loadModules(modules)
    }
  }
}
