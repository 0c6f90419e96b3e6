/*
 * Settings item for the email field, titled with the user's email, or blank when it is null.
 */
package app.home.settings.items

import android.content.Context
import app.content.model.User
import learn.english.lango.presentation.home.settings.model.UserField

data class EmailItem(
    val user: User,
) : UserFieldItem(
    userField = UserField.Email
) {
    override fun getTitle(context: Context) = user.email.orEmpty()
}
