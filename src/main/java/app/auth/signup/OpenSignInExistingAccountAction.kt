/*
 * Describes the navigation action to sign-in for an existing account. Unlike the default action,
 * all three arguments are required. getArguments writes state, email and source into a Bundle, and
 * getActionId supplies the matching action id for the navigation controller.
 */
package app.auth.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import learn.english.lango.huawei.R
import learn.english.lango.presentation.auth.model.Source
import learn.english.lango.presentation.auth.sign_in.SignInFragment

data class OpenSignInExistingAccountAction(
    val state: SignInFragment.State,
    val email: String,
    val source: Source
) : NavDirections {

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // State and source are stored as Parcelable when their class implements it, otherwise as
        // Serializable. A class that is neither is silently omitted from the Bundle.
        if (Parcelable::class.java.isAssignableFrom(SignInFragment.State::class.java)) {
            result.putParcelable("state", this.state as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignInFragment.State::class.java)) {
            result.putSerializable("state", this.state as Serializable)
        }

        // The email is a non-null String here, so "email" always holds real text.
        result.putString("email", this.email)
        if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        }

        return result
    }

    override fun getActionId(): Int {
        return R.id.open_sign_in_existing_account
    }

    override fun toString(): String {
        return "OpenSignInExistingAccount(state=$state, email=$email, source=$source)"
    }
}
