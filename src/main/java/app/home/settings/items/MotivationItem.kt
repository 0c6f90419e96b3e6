/*
 * Settings row tied to UserField.Motivation, titled by the motivation's settings-specific string
 * resource.
 */
package app.home.settings.items

import android.content.Context
import app.content.model.Motivation
import learn.english.lango.presentation.home.settings.model.UserField

data class MotivationItem(val motivation: Motivation) : UserFieldItem(UserField.Motivation) {

    override fun getTitle(context: Context): String {
        return context.getString(motivation.settingsTitleRes)
    }
}
