/*
 * Sealed base for rows bound to one UserField, which each subclass passes in and renders as a
 * localized title.
 */
package app.home.settings.items

import android.content.Context
import learn.english.lango.presentation.home.settings.model.UserField

sealed class UserFieldItem(val userField: UserField) : SettingsEntry {

    abstract fun getTitle(context: Context): String
}
