/*
 * Rebuilds the sign-in screen's arguments from a navigation Bundle. State is optional and falls
 * back to Default, source is required and must be non-null, and email is read as a string. For
 * state and source, the class is first checked to be Parcelable or Serializable before its value
 * is cast. An unsupported type throws UnsupportedOperationException, and a missing source or a
 * stored null throws IllegalArgumentException.
 */
package app.auth.signin.ui

import android.os.Bundle
import android.os.Parcelable
import learn.english.lango.presentation.auth.model.Source
import learn.english.lango.presentation.auth.sign_in.SignInFragment
import java.io.Serializable

data class SignInFragmentArgs(
    val state: SignInFragment.State,
    val source: Source,
    val email: String?,
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInFragmentArgs {
            // Uses this class's loader so that the bundle can find the app's own Parcelable or
            // Serializable classes when it unmarshals state and source.
            bundle.classLoader = SignInFragmentArgs::class.java.classLoader
            val state: SignInFragment.State
            if (bundle.containsKey("state")) {
                if (!Parcelable::class.java.isAssignableFrom(SignInFragment.State::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SignInFragment.State::class.java)
                ) {
                    throw UnsupportedOperationException(
                        SignInFragment.State::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                state = bundle.get("state") as SignInFragment.State?
                    ?: throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
            } else {
                // Only a missing key selects Default; a key holding null throws above instead.
                state = SignInFragment.State.Default
            }
            if (!bundle.containsKey("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Source::class.java) &&
                !Serializable::class.java.isAssignableFrom(Source::class.java)
            ) {
                throw UnsupportedOperationException(
                    Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val source = bundle.get("source") as Source?
                ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            // A present key yields its string, which may be null. A missing key yields the
            // four-character text "null", not a null value.
            val email = if (bundle.containsKey("email")) bundle.getString("email") else "null"
            return SignInFragmentArgs(state, source, email)
        }
    }
}
