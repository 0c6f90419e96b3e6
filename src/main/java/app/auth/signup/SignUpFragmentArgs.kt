/*
 * Rebuilds the sign-up screen's arguments from a navigation Bundle. Both "state" and "source" are
 * required and must be non-null. fromBundle checks them in a fixed order, state first, then
 * source. Any failed check throws instead of returning a partial object.
 */
package app.auth.signup

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import learn.english.lango.presentation.auth.model.Source
import learn.english.lango.presentation.auth.sign_up.SignUpFragment

data class SignUpFragmentArgs(
        val state: SignUpFragment.State,
        val source: Source
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal app classes such as the State and
            // Source values read below.
            bundle.classLoader = SignUpFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("state")) {
                throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
            } else {
                // This is a runtime guard. A type that is neither Parcelable nor Serializable
                // could not have been stored, so the method throws UnsupportedOperationException
                // rather than IllegalArgumentException.
                if (!Parcelable::class.java.isAssignableFrom(SignUpFragment.State::class.java) && !Serializable::class.java.isAssignableFrom(SignUpFragment.State::class.java)) {
                    throw UnsupportedOperationException(SignUpFragment.State::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The cast is nullable so that a key present with a null value is told apart
                    // from a missing key. Each case gets its own error message.
                    val state = bundle["state"] as SignUpFragment.State?
                    if (state == null) {
                        throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
                    } else if (!bundle.containsKey("source")) {
                        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
                    } else {
                        if (!Parcelable::class.java.isAssignableFrom(Source::class.java) && !Serializable::class.java.isAssignableFrom(Source::class.java)) {
                            throw UnsupportedOperationException(Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        } else {
                            val source = bundle["source"] as Source?
                            if (source == null) {
                                throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                            } else {
                                return SignUpFragmentArgs(state, source)
                            }
                        }
                    }
                }
            }
        }
    }
}
