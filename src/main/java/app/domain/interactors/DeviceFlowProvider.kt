package app.domain.interactors

import app.data.repository.CurrentDateRepository
import app.util.function.Supplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge

class DeviceFlowProvider(private val deviceRepository: CurrentDateRepository) :
    Supplier<Flow<Boolean>> {
    override fun invoke() = run {
        with(deviceRepository.networkConnectivityChecker) {
            val internetStatus =
                internetStatusFlow()

            // Values from both sources interleave in arrival order; flowOn moves only the upstream
            // to IO, so collectors keep their own context.
            return@with merge(internetStatus, internetChannel.asSharedFlow())
                .flowOn(Dispatchers.IO)
        }
    }
}
