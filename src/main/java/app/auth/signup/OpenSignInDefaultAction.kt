/*
 * Describes the navigation action to the default sign-in destination, which carries a source, a
 * state and an email, each with a default. getArguments packs these into a Bundle under the keys
 * "source", "state" and "email", and getActionId names the action the navigation controller should
 * follow.
 */
package app.auth.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import learn.english.lango.huawei.R
import learn.english.lango.presentation.auth.model.Source
import learn.english.lango.presentation.auth.sign_in.SignInFragment

data class OpenSignInDefaultAction(
    val source: Source = Source.SignUp,
    val state: SignInFragment.State = SignInFragment.State.Default,
    // the default is the literal string "null", not a null reference
    val email: String? = "null"
) : NavDirections {

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs at runtime. A Parcelable type goes in with putParcelable, otherwise a
        // Serializable one goes in with putSerializable. If the type is neither, the key is left
        // out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        }

        if (Parcelable::class.java.isAssignableFrom(SignInFragment.State::class.java)) {
            result.putParcelable("state", this.state as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignInFragment.State::class.java)) {
            result.putSerializable("state", this.state as Serializable)
        }

        // The email is written as given, so a null passed by the caller is stored as null under
        // "email".
        result.putString("email", this.email)
        return result
    }

    override fun getActionId(): Int {
        return R.id.open_sign_in_default
    }

    override fun toString(): String {
        return "OpenSignInDefault(source=$source, state=$state, email=$email)"
    }
}
