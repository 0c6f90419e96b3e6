/*
 * Reads the required userField argument from a Bundle into a typed holder. fromBundle checks that
 * the key is present, that UserField is Parcelable or Serializable, and that the stored value is
 * non-null. It throws on any failed check rather than returning a default.
 */
package app.settings.edit

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import learn.english.lango.presentation.home.settings.model.UserField

data class SettingsEditFragmentArgs(
    val userField: UserField
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsEditFragmentArgs {
            // Sets the class loader before reading, so that a Parcelable value can be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(SettingsEditFragmentArgs::class.java.classLoader)
            val __userField : UserField?
            if (bundle.containsKey("userField")) {
                // Checked at run time on the class itself, so a type that is neither fails every
                // read that has the key.
                if (Parcelable::class.java.isAssignableFrom(UserField::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserField::class.java)) {
                    __userField = bundle.get("userField") as UserField?
                } else {
                    throw UnsupportedOperationException(UserField::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, since the field is declared
                // non-null.
                if (__userField == null) {
                    throw IllegalArgumentException("Argument \"userField\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userField\" is missing and does not have an android:defaultValue")
            }
            return SettingsEditFragmentArgs(__userField)
        }
    }
}
