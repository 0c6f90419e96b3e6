/*
 * A library category of type BY_LEVEL that holds content for one language level and builds its
 * title from that level.
 */
package app.content.model

import android.content.Context
import learn.english.lango.domain.model.LibraryCategoryType
import learn.english.lango.huawei.R

data class ByLevel(
    override val content: List<Content>,
    val level: LanguageLevel
) : LibraryCategory(LibraryCategoryType.BY_LEVEL, content) {
    override fun getLocalizedTitle(context: Context): String {
        val baseLevelText = context.getString(level.titleRes)
        // The level's localized title is passed as the format argument of the by-level template
        // string.
        return context.getString(R.string.library_category_by_level_template, baseLevelText)
    }
}
