/*
 * Rebuilds the auth screen's two required arguments from a navigation Bundle. fromBundle reads
 * authType first and then entryPoint, and turns a missing key, a null value or an unsupported type
 * into an exception, so a caller gets either both fields or no object at all.
 */
package app.auth

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import learn.english.lango.domain.model.AuthEntryPoint
import learn.english.lango.domain.model.AuthType

data class AuthFragmentArgs(
    val authType: AuthType,
    val entryPoint: AuthEntryPoint
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthFragmentArgs {
            // Sets the class loader before any read so the bundle can restore the app's own
            // Parcelable or Serializable classes.
            bundle.setClassLoader(AuthFragmentArgs::class.java.classLoader)
            val __authType : AuthType?
            if (bundle.containsKey("authType")) {
                // Enums are Serializable, so an enum AuthType passes this check; a stored value of
                // some other type still fails at the cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(AuthType::class.java) ||
                    Serializable::class.java.isAssignableFrom(AuthType::class.java)) {
                    __authType = bundle.get("authType") as AuthType?
                } else {
                    throw UnsupportedOperationException(AuthType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__authType == null) {
                    throw IllegalArgumentException("Argument \"authType\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // Because authType is checked first, a bundle missing both keys reports only
                // authType.
                throw IllegalArgumentException("Required argument \"authType\" is missing and does not have an android:defaultValue")
            }
            val __entryPoint : AuthEntryPoint?
            if (bundle.containsKey("entryPoint")) {
                if (Parcelable::class.java.isAssignableFrom(AuthEntryPoint::class.java) ||
                    Serializable::class.java.isAssignableFrom(AuthEntryPoint::class.java)) {
                    __entryPoint = bundle.get("entryPoint") as AuthEntryPoint?
                } else {
                    throw UnsupportedOperationException(AuthEntryPoint::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__entryPoint == null) {
                    throw IllegalArgumentException("Argument \"entryPoint\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"entryPoint\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here, since every other path above throws.
            return AuthFragmentArgs(__authType, __entryPoint)
        }
    }
}
