/*
 * Reads a model from the local database, refreshes it from the network when the subclass reports
 * it stale, and returns a second database read so the result reflects any save. Subclasses supply
 * fetchFromDatabase, fetchFromNetwork and isStale, and store data by overriding saveToDatabase or
 * saveToDB, which run inside a database transaction. A RetrofitException is logged and swallowed
 * when cached data exists, and becomes ContentLoadingException only when the local model was null
 * or an empty collection.
 */
package app.data.sync

import app.data.database.datasource.VocabularyRepository
import learn.english.lango.data.network.datasource.NetworkDataSource
import app.util.logError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import learn.english.lango.data.network.exception.RetrofitException
import learn.english.lango.utils.exceptions.ContentLoadingException

abstract class BaseSyncRequest<Model>(
    val databaseDataSource: VocabularyRepository,
    val networkDataSource: NetworkDataSource
) {

    val databaseSource get() = databaseDataSource
    val networkSource get() = networkDataSource

    /**
     * Runs on Dispatchers.IO. Example: three cached items, isStale returns true and the network
     * throws, so the three cached items are returned.
     */
    suspend fun execute(): Model? = withContext(Dispatchers.IO) {
        val localModel = fetchFromDatabase()
        val noDataFound = (localModel == null) || (localModel is Collection<*> && localModel.isEmpty())

        if (isDataAvailable(localModel)) {
            onSynced(localModel)
        }

        if (isStale(localModel)) {
            try {
                val remoteModel = fetchFromNetwork()
                databaseDataSource.transaction { saveToDatabase(remoteModel, localModel) }
            } catch (e: RetrofitException) {
                logError(e, "")
                // Only fail when there is nothing cached to fall back on
                if (noDataFound) throw ContentLoadingException()
            }
        }
        return@withContext fetchFromDatabase()
    }

    abstract suspend fun fetchFromDatabase(): Model?

    abstract suspend fun fetchFromNetwork(): Model

    open suspend fun saveToDatabase(networkModel: Model, localModel: Model?) = saveToDB(networkModel, localModel)

    open suspend fun saveToDB(networkModel: Model, localModel: Model?) {}

    abstract suspend fun isStale(localModel: Model?): Boolean

    /**
     * Defaults to false, so onSynced runs only when a subclass overrides this.
     */
    open suspend fun isDataAvailable(localModel: Model?): Boolean = false

    open suspend fun onSynced(localModel: Model?) {}
}
