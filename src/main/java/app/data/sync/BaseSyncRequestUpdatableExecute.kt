package app.data.sync

import app.util.logError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import learn.english.lango.data.network.exception.RetrofitException
import learn.english.lango.utils.exceptions.ContentLoadingException

/**
 * fetches latest local data
 * if local data is stale,
 *   refresh local data by fetching latest remote data and saving locally
 * emit updated local data
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class BaseSyncRequestUpdatableExecute<Model> constructor(val owner: BaseSyncRequestUpdatable<Model>) {

    suspend operator fun invoke(stream: FlowCollector<Model>) {
        // Only this first emission decides staleness and emptiness.
        val local = owner.observeLocal().first()
        val empty = (local == null) || (local is Collection<*> && local.isEmpty())

        if (owner.isStale(local)) {
            try {
                val remote = owner.fetchFromNetwork()
                owner.databaseDataSource.transaction { owner.saveToDatabase(remote, local) }
            } catch (e: RetrofitException) {
                logError(e, "")
                // Only fail when there is nothing cached to fall back on
                if (empty) throw ContentLoadingException()
            }
        }
        // Subscribes again and keeps emitting every later local change, so data saved from the
        // network reaches the stream.
        owner.observeLocal().collect(stream)
    }
}
