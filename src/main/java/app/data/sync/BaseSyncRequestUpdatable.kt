package app.data.sync

import app.data.database.datasource.VocabularyRepository
import learn.english.lango.data.network.datasource.NetworkDataSource
import kotlinx.coroutines.flow.Flow

/**
 * Like BaseSyncRequest, but local data is a Flow, driven by BaseSyncRequestUpdatableExecute.
 */
abstract class BaseSyncRequestUpdatable<Model>(
    val databaseDataSource: VocabularyRepository,
    val networkDataSource: NetworkDataSource
) {

    abstract suspend fun fetchFromNetwork(): Model

    abstract fun observeLocal(): Flow<Model>

    abstract suspend fun saveToDatabase(networkModel: Model, localModel: Model)

    abstract suspend fun isStale(localModel: Model): Boolean
}
