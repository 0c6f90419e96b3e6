/*
 * Holds the fragment's navigation arguments and rebuilds them from a Bundle, where exerciseId is
 * required.
 */
package app.peltevio.flow

import android.os.Bundle

data class PelteVioFragmentArgs(val exerciseId: Int) {

    companion object {
        @JvmStatic
        @SuppressWarnings("unchecked")
        fun fromBundle(bundle: Bundle): PelteVioFragmentArgs {
            bundle.setClassLoader(PelteVioFragmentArgs::class.java.classLoader)
            // The key is checked first because getInt returns 0 for a missing key, which would
            // hide its absence. A missing key throws instead.
            if (bundle.containsKey("exerciseId")) {
                val exerciseId = bundle.getInt("exerciseId")
                return PelteVioFragmentArgs(exerciseId)
            } else {
                throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
