/*
 * Selectable language-level choice whose title comes from the level's string resource;
 * isSelectable is always true.
 */
package app.home.settings.items

import android.content.Context
import app.content.model.LanguageLevel

data class LevelOption(
    override val id: Int,
    val level: LanguageLevel,
    override val isSelected: Boolean,
) : SelectableOption(id, isSelected, isSelectable = true) {

    override fun getTitle(context: Context): String {
        return context.getString(level.titleRes)
    }
}
