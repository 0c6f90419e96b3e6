/*
 * Declares the hooks that BaseSyncRequestUpdatableExecute drives. observeLocal is read once for
 * the staleness check and then collected for callers, and isStale decides whether fetchFromNetwork
 * runs. saveToDatabase stores the fetched data and defaults to the empty saveToDB.
 */
package app.data.sync

import app.data.database.datasource.VocabularyRepository
import learn.english.lango.data.network.datasource.NetworkDataSource
import kotlinx.coroutines.flow.Flow

abstract class BaseSyncRequestUpdatable<Model>(
    val databaseDataSource: VocabularyRepository,
    val networkDataSource: NetworkDataSource
) {

    abstract suspend fun fetchFromNetwork(): Model

    val databaseSource get() = databaseDataSource
    val networkSource get() = networkDataSource

    abstract fun observeLocal(): Flow<Model>

    open suspend fun saveToDatabase(networkModel: Model, localModel: Model?) = saveToDB(networkModel, localModel)

    open suspend fun saveToDB(networkModel: Model, localModel: Model?) {}

    abstract suspend fun isStale(localModel: Model?): Boolean
}
