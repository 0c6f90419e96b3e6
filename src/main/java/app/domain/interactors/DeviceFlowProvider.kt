package app.domain.interactors

import app.data.repository.CurrentDateRepository
import app.util.function.Supplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class DeviceFlowProvider(private val deviceRepository: CurrentDateRepository) :
    Supplier<Flow<Boolean>> {
    override fun invoke(): Flow<Boolean> =
        // flowOn moves only the upstream to IO, so collectors keep their own context.
        deviceRepository.networkConnectivityChecker.getInternetStatusUpdates()
            .flowOn(Dispatchers.IO)
}
