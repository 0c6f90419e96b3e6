/*
 * Models the welcome destination for a training type. LEARN maps to the training-welcome
 * destination and action, and every other type maps to the revise-welcome pair; both use a black
 * background.
 */
package app.training.screens

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import learn.english.lango.domain.model.TrainingType
import learn.english.lango.huawei.R

/**
 * As a data class, two welcome screens are equal exactly when their training types match.
 */
data class WelcomeScreen(val trainingType: TrainingType) : Screen(
    if (trainingType == TrainingType.LEARN) R.id.trainingWelcome else R.id.reviseWelcome
) {
    override val directions: NavDirections
        get() = if (trainingType == TrainingType.LEARN) ActionOnlyNavDirections(R.id.actionGlobalTrainingWelcome)
        else ActionOnlyNavDirections(R.id.actionGlobalReviseWelcome)

    override fun getBackgroundColor(context: Context) = Color.BLACK
    override fun describeContents() = 0

    /**
     * Only the enum's name is stored, and createFromParcel turns it back with valueOf. A stored
     * name that matches no TrainingType constant makes that call throw.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(trainingType.name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelcomeScreen?> = object : Parcelable.Creator<WelcomeScreen?> {
            override fun createFromParcel(parcel: Parcel) = WelcomeScreen(TrainingType.valueOf(parcel.readString()!!))
            override fun newArray(size: Int) = arrayOfNulls<WelcomeScreen>(size)
        }
    }
}
