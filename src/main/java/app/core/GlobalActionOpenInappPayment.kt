/*
 * Navigation directions that open the in-app payment destination with a trigger and a payment type
 * as arguments. getArguments fills a new Bundle on each call. It chooses putParcelable or
 * putSerializable for each argument by checking at runtime which interface that argument's class
 * implements.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import learn.english.lango.huawei.R
import learn.english.lango.presentation.payments.model.InAppPaymentTrigger
import learn.english.lango.presentation.payments.model.InAppPaymentType
import java.io.Serializable

data class GlobalActionOpenInappPayment(
    val trigger: InAppPaymentTrigger,
    val paymentType: InAppPaymentType
) : NavDirections {

    override fun getActionId(): Int = R.id.global_action_open_inapp_payment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a class that implements both goes in
        // through putParcelable. An enum class falls to the Serializable branch because Java enums
        // implement Serializable.
        if (Parcelable::class.java.isAssignableFrom(InAppPaymentTrigger::class.java)) {
            result.putParcelable("trigger", this.trigger as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InAppPaymentTrigger::class.java)) {
            result.putSerializable("trigger", this.trigger as Serializable)
        } else {
            throw UnsupportedOperationException(InAppPaymentTrigger::class.java.name +
 " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The payment type goes under the key "payment_type", which does not match its Kotlin
        // property name, so the receiving side must read that exact key.
        if (Parcelable::class.java.isAssignableFrom(InAppPaymentType::class.java)) {
            result.putParcelable("payment_type", this.paymentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InAppPaymentType::class.java)) {
            result.putSerializable("payment_type", this.paymentType as Serializable)
        }
        return result
    }

}
