/*
 * Selectable motivation choice titled by the same settings string resource as the motivation row.
 */
package app.home.settings.items

import android.content.Context
import app.content.model.Motivation

data class MotivationOption(
    override val id: Int,
    val motivation: Motivation,
    override val isSelected: Boolean,
) : SelectableOption(id, isSelected, isSelectable = true) {

    override fun getTitle(context: Context): String {
        return context.getString(motivation.settingsTitleRes)
    }
}
