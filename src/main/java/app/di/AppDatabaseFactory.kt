/*
 * Opens the app's Room database for Koin from the application context, under the file name
 * engular_db. It registers the chain of schema migrations that bring older on-disk versions
 * forward.
 */
package app.di

import androidx.room.Room
import app.database.migration.AppMigrations
import learn.english.lango.data.database.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppDatabaseFactory : (Scope, ParametersHolder) -> AppDatabase {
    /**
     * Building on applicationContext rather than the raw context keeps the database from holding a
     * shorter-lived context.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = scope
        .androidContext()
        .run {

            // The migrations form one unbroken chain of single steps, from 1→2 to 15→16, which
            // Room applies in order. A device on version 3 runs 3→4 through 15→16. No destructive
            // fallback is set, so dropping a step leaves Room with no path and opening the
            // database fails.
            Room
                .databaseBuilder(applicationContext, AppDatabase::class.java, "engular_db")
                .addMigrations(
                    AppMigrations.MIGRATION_1_2,
                    AppMigrations.MIGRATION_2_3,
                    AppMigrations.MIGRATION_3_4,
                    AppMigrations.MIGRATION_4_5,
                    AppMigrations.MIGRATION_5_6,
                    AppMigrations.MIGRATION_6_7,
                    AppMigrations.MIGRATION_7_8,
                    AppMigrations.MIGRATION_8_9,
                    AppMigrations.MIGRATION_9_10,
                    AppMigrations.MIGRATION_10_11,
                    AppMigrations.MIGRATION_11_12,
                    AppMigrations.MIGRATION_12_13,
                    AppMigrations.MIGRATION_13_14,
                    AppMigrations.MIGRATION_14_15,
                    AppMigrations.MIGRATION_15_16,
                )
                .build()
        }
}
