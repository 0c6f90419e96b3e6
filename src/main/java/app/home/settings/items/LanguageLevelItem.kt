/*
 * Settings row tied to UserField.LanguageLevel, showing the held level's title string resource as
 * its text.
 */
package app.home.settings.items

import android.content.Context
import app.content.model.LanguageLevel
import learn.english.lango.presentation.home.settings.model.UserField

data class LanguageLevelItem(val level: LanguageLevel) : UserFieldItem(UserField.LanguageLevel) {

    override fun getTitle(context: Context): String {
        return context.getString(level.titleRes)
    }
}
