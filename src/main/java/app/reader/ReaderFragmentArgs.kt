/*
 * Rebuilds ReaderFragment's navigation arguments from a Bundle and throws unless it holds a
 * non-null readerContentParams entry.
 */
package app.reader

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import learn.english.lango.domain.model.ReaderContentParams

data class ReaderFragmentArgs(
    val readerContentParams: ReaderContentParams
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : ReaderFragmentArgs {
            // The class loader is set before reading so the Bundle can unmarshal
            // ReaderContentParams.
            bundle.setClassLoader(ReaderFragmentArgs::class.java.classLoader)

            val readerContentParams : ReaderContentParams?
            if (!bundle.containsKey("readerContentParams")) {
                // A missing key throws, because no default value exists to fall back on.
                throw IllegalArgumentException("Required argument \"readerContentParams\" is missing and does not have an android:defaultValue")
            } else {
                readerContentParams = when {
                    // Parcelable and Serializable values are both read with the same cast; this
                    // check only rejects types that are neither.
                    Parcelable::class.java.isAssignableFrom(ReaderContentParams::class.java) -> bundle.get("readerContentParams") as ReaderContentParams?
                    Serializable::class.java.isAssignableFrom(ReaderContentParams::class.java) -> bundle.get("readerContentParams") as ReaderContentParams?
                    else -> throw UnsupportedOperationException("${ReaderContentParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected too.
                if (readerContentParams == null) throw IllegalArgumentException("Argument \"readerContentParams\" is marked as non-null but was passed a null value.")
            }

            return ReaderFragmentArgs(readerContentParams)
        }
    }
}
