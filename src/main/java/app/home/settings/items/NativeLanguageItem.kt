/*
 * Settings row tied to UserField.NativeLanguage, titled by the SystemLanguage's string resource.
 */
package app.home.settings.items

import android.content.Context
import learn.english.lango.domain.model.SystemLanguage
import learn.english.lango.presentation.home.settings.model.UserField

data class NativeLanguageItem(val language: SystemLanguage) : UserFieldItem(UserField.NativeLanguage) {

    override fun getTitle(context: Context): String {
        return context.getString(language.titleRes)
    }
}
