/*
 * Sealed base for picker choices; subclasses override id and isSelected and fix isSelectable.
 */
package app.home.settings.items

import android.content.Context

sealed class SelectableOption(
    open val id: Int,
    open val isSelected: Boolean,
    val isSelectable: Boolean,
) {

    abstract fun getTitle(context: Context): String
}
