/*
 * Selectable app-language choice titled by its SystemLanguage's string resource; isSelectable is
 * always true.
 */
package app.home.settings.items

import android.content.Context
import learn.english.lango.domain.model.SystemLanguage

data class UserLanguageOption(
    override val id: Int,
    val language: SystemLanguage,
    override val isSelected: Boolean,
) : SelectableOption(id, isSelected, isSelectable = true) {

    override fun getTitle(context: Context): String {
        return context.getString(language.titleRes)
    }
}
