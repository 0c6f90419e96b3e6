/*
 * Holds an ordered list of screen data under a flow name, which defaults to lango__Default.
 */
package app.content.model

import learn.english.lango.domain.model.ScreenData

data class ObFlow(
    val data: List<ScreenData>,
    val flowName: String = "lango__Default"
) {
    /**
     * Out-of-range indices such as -1 or data.size give null instead of throwing.
     */
    fun getScreenAt(index: Int): ScreenData? = data.getOrNull(index)
}
