/*
 * Converts an ObFlow domain model into ObFlowApiModel for sending, mapping each screen entry field
 * by field.
 */
package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import app.content.model.ObFlow
import api.model.ObFlowApiModel
import api.model.ScreenConfigApiModel
import api.model.ScreenDataApiModel

class ScreensToApiMapper : Mapper<ObFlow, ObFlowApiModel> {

    override suspend fun map(flow: ObFlow): ObFlowApiModel = toApi(flow)

     /**
      * Each screen is written by its identifier, and products turn from a set back into a list, so
      * their order follows the set's iteration.
      */
     fun toApi(flow: ObFlow): ObFlowApiModel =
         ObFlowApiModel(
             flowName = flow.flowName,
             data = flow.data.map { ScreenDataApiModel(it.screen.identifier,
                 version = it.version,
                 isPayment = it.isPayment,
                 canSkip = it.canSkip,
                 products = it.products?.toList(),
                 screenConfig = it.screenConfig?.run {
                     // The skip position is sent as getSide().serverId, not its raw value, and a
                     // null config stays null.
                     ScreenConfigApiModel(getSide().serverId, videoLink)
                 }) })
}
