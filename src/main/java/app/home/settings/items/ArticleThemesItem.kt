/*
 * User-field settings entry bound to UserField.ArticleThemes, whose getTitle ignores the context
 * passed in.
 */
package app.home.settings.items

import android.content.Context
import learn.english.lango.presentation.home.settings.model.UserField

class ArticleThemesItem : UserFieldItem(UserField.ArticleThemes) {

    override fun getTitle(context: Context): String = ""
}
