/*
 * Loads the current book's content, then sends a screen-load analytics event whose only property
 * is the formatted title.
 */
package app.bookdetails

import common.extensions.formatLabel

class TrackScreenLoadAction(private val viewModel: BookDetailsViewModel) {
    suspend operator fun invoke() {
        val properties = mutableMapOf<String, String>()
        val content = viewModel.getContentById(viewModel.bookId)
        properties.put("title", content.title.formatLabel())
        viewModel.analyticsManager.trackEvent("t_lib_descr_scr_load", properties)
    }
}
