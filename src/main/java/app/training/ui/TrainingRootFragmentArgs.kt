/*
 * Turns a navigation Bundle into TrainingRootFragmentArgs, with trainingType as a required,
 * non-null argument.
 */
package app.training.ui

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import learn.english.lango.domain.model.TrainingType

data class TrainingRootFragmentArgs(
    val trainingType: TrainingType,
) {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TrainingRootFragmentArgs {
            // Setting the class loader lets the bundle unmarshal app-defined Parcelable or
            // Serializable values.
            bundle.setClassLoader(TrainingRootFragmentArgs::class.java.classLoader)
            val trainingType: TrainingType?
            if (bundle.containsKey("trainingType")) {
                // This checks the type and not the stored value: Java enums are Serializable, so
                // an enum passes.
                if (!Parcelable::class.java.isAssignableFrom(TrainingType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TrainingType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        TrainingType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A stored null gives null here and triggers the exception below. A value of
                // another type throws ClassCastException.
                trainingType = bundle["trainingType"] as TrainingType?
                if (trainingType == null) {
                    throw IllegalArgumentException("Argument \"trainingType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // When the key is absent there is no default, so parsing fails instead of building
                // args.
                throw IllegalArgumentException("Required argument \"trainingType\" is missing and does not have an android:defaultValue")
            }
            return TrainingRootFragmentArgs(trainingType)
        }
    }
}
