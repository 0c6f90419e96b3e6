/*
 * Carries the two arguments the paywall root screen is opened with, and rebuilds them from a
 * navigation Bundle. fromBundle requires the "trigger" key and rejects a null value for it. The
 * "payment_type" key is optional: when it is absent the type falls back to
 * InAppPaymentType.NOT_DEFINED, and when it is present a null value is rejected. Each type is
 * checked to be Parcelable or Serializable before its value is read and cast.
 */
package app.payments.inapp

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import learn.english.lango.presentation.payments.model.InAppPaymentTrigger
import learn.english.lango.presentation.payments.model.InAppPaymentType

data class InAppPaymentsRootFragmentArgs(
    val trigger: InAppPaymentTrigger,
    val paymentType: InAppPaymentType
) {

    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InAppPaymentsRootFragmentArgs {
            // The bundle's class loader is set first so that Parcelable or Serializable values of
            // this module's types can be read back from it.
            bundle.setClassLoader(InAppPaymentsRootFragmentArgs::class.java.classLoader)
            // A missing trigger fails at once with IllegalArgumentException, before any type check
            // or read.
            if (!bundle.containsKey("trigger")) {
                throw IllegalArgumentException("Required argument \"trigger\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(InAppPaymentTrigger::class.java) && !Serializable::class.java.isAssignableFrom(
                    InAppPaymentTrigger::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    InAppPaymentTrigger::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // The cast is to a nullable type, so a stored null reaches the elvis and becomes
                // an IllegalArgumentException; a non-null value of another type still throws
                // ClassCastException.
                val inAppPaymentTriggerArg = bundle.get("trigger") as InAppPaymentTrigger? ?: throw IllegalArgumentException(
                    "Argument \"trigger\" is marked as non-null but was passed a null value."
                )
                if (bundle.containsKey("payment_type")) {
                    if (!Parcelable::class.java.isAssignableFrom(InAppPaymentType::class.java) && !Serializable::class.java.isAssignableFrom(
                            InAppPaymentType::class.java
                        )
                    ) {
                        throw UnsupportedOperationException(
                            InAppPaymentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }

                    val inAppPaymentTypeArg = bundle.get("payment_type") as InAppPaymentType? ?: throw IllegalArgumentException(
                        "Argument \"payment_type\" is marked as non-null but was passed a null value."
                    )
                    return InAppPaymentsRootFragmentArgs(inAppPaymentTriggerArg, inAppPaymentTypeArg)
                } else {

                    // An absent key gives NOT_DEFINED, which InAppPaymentsViewModel treats as a
                    // cue to ask its provider for the type.
                    val inAppPaymentTypeArg = InAppPaymentType.NOT_DEFINED
                    return InAppPaymentsRootFragmentArgs(inAppPaymentTriggerArg, inAppPaymentTypeArg)
                }
            }
        }

    }

}
