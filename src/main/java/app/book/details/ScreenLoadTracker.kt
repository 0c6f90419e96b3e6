/*
 * Logs the screen load analytics event. It fetches the book's content by id and sends its title,
 * converted by formatLabel, as the only parameter.
 */
package app.book.details

import app.analytics.toAnalyticsValue as formatLabel

class ScreenLoadTracker(
    private val viewModel: BookDetailsViewModel
) {
    suspend fun track() {
        val eventParams = mutableMapOf<String, String>()
        val content = viewModel.getContentById.invoke(viewModel.bookId)
        eventParams["title"] = formatLabel(content.title)
        viewModel.analyticsManager.logEvent("t_lib_descr_scr_load", eventParams)
    }
}
