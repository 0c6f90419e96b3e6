/*
 * Navigation directions for the global open-training action, carrying the training type as the
 * Bundle argument "trainingType". The storage method depends on the interfaces TrainingType
 * implements.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import learn.english.lango.domain.model.TrainingType
import learn.english.lango.huawei.R
import java.io.Serializable

data class GlobalActionOpenTraining(
    val trainingType: TrainingType
) : NavDirections {

    override fun getActionId(): Int = R.id.global_action_open_training

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The type check runs on every getArguments call. If TrainingType is neither Parcelable
        // nor Serializable, navigation fails with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(TrainingType::class.java)) {
            result.putParcelable("trainingType", this.trainingType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TrainingType::class.java)) {
            result.putSerializable("trainingType", this.trainingType as Serializable)
        } else {
            throw UnsupportedOperationException(TrainingType::class.java.name +
 " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

}
