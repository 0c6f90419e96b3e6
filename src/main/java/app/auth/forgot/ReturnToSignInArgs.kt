/*
 * Navigation directions for the return_to_sign_in action, carrying a sign-in state, a source and
 * an optional email. The defaults fit the password-reset case. getArguments packs these values
 * into a Bundle under "state", "source" and "email".
 */
package app.auth.forgot

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import learn.english.lango.huawei.R
import learn.english.lango.presentation.auth.model.Source
import learn.english.lango.presentation.auth.sign_in.SignInFragment

data class ReturnToSignInArgs(
    val state: SignInFragment.State = SignInFragment.State.PasswordReset,
    val source: Source = Source.ForgotPassword,
    val email: String? = null
) : NavDirections {
    override fun getActionId(): Int = R.id.return_to_sign_in

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as a
        // Parcelable. A type implementing neither is left out of the bundle entirely.
        if (Parcelable::class.java.isAssignableFrom(SignInFragment.State::class.java)) {
            result.putParcelable("state", state as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignInFragment.State::class.java)) {
            result.putSerializable("state", state as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
            result.putParcelable("source", source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
            result.putSerializable("source", source as Serializable)
        }
        // A null email is still stored under "email" as a null string value.
        result.putString("email", email)
        return result
    }

    override fun toString(): String = "ReturnToSignIn(state=$state, source=$source, email=$email)"
}
