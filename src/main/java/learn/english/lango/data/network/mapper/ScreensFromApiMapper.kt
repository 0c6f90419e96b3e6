/*
 * Builds an ObFlow domain model from its network form, turning each screen entry into ScreenData
 * and keeping the flow name.
 */
package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import app.content.model.ObFlow
import api.model.ObFlowApiModel
import learn.english.lango.domain.model.ObScreen
import learn.english.lango.domain.model.ScreenConfig
import learn.english.lango.domain.model.ScreenData

class ScreensFromApiMapper : @JvmWildcard Mapper<@JvmWildcard ObFlowApiModel, @JvmWildcard ObFlow> {

    override suspend fun map(model: @JvmWildcard ObFlowApiModel): ObFlow = toDomain(model)

    fun toDomain(flow: @JvmWildcard ObFlowApiModel): ObFlow {
        // A null data list gives a flow with no screens instead of failing.
        return ObFlow(
            flow.data?.map {
              // The screen is matched by identifier against all ObScreen values, and an unknown
              // identifier falls back to ObScreen.UNDEFINED; products become a set, which drops
              // duplicates, and stay null when absent.
              ScreenData(
                  ObScreen.values().find { obScreen ->  obScreen.identifier == it.identifier }
                      ?: ObScreen.UNDEFINED,
                  version = it.version,
                  isPayment = it.isPayment,
                  canSkip = it.canSkip,
                  products = it.products?.toSet(),
                  screenConfig = it.screenConfig?.run {
                      // A null screen config stays null; otherwise skipPosition and videoLink pass
                      // through unchanged.
                      ScreenConfig(skipPosition, videoLink)
                  }
              )
            }.orEmpty(),
            flowName = flow.flowName,)
    }
}
