/*
 * Tag choice titled by looking up the tag's title for the device language code, built with
 * isSelectable fixed to false.
 */
package app.home.settings.items

import android.content.Context
import app.content.model.Tag
import app.util.languageCode
import app.util.getTagTitle

data class TagOption(
    override val id: Int,
    val tag: Tag,
    override val isSelected: Boolean,
) : SelectableOption(id, isSelected, isSelectable = false) {

    override fun getTitle(context: Context): String {
        return getTagTitle(tag.title, context.languageCode())
    }
}
