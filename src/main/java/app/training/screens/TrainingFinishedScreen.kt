/*
 * Models the training-finished destination. Whether the training succeeded goes into its
 * navigation action, and its background is painted black instead of the theme color.
 */
package app.training.screens

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import app.core.ActionGlobalTrainingFinished
import androidx.navigation.NavDirections
import learn.english.lango.huawei.R

class TrainingFinishedScreen(val isSuccessful: Boolean) : Screen(R.id.trainingFinished) {
    override val directions: NavDirections get() = ActionGlobalTrainingFinished(isSuccessful)
    override fun getBackgroundColor(context: Context) = Color.BLACK
    override fun describeContents() = 0

    /**
     * The flag is stored as 1 or 0. createFromParcel treats any nonzero value as true, so true
     * round-trips as 1 and false as 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(if (isSuccessful) 1 else 0)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingFinishedScreen?> = object : Parcelable.Creator<TrainingFinishedScreen?> {
            override fun createFromParcel(parcel: Parcel) = TrainingFinishedScreen(parcel.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<TrainingFinishedScreen>(size)
        }
    }
}
