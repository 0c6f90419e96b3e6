/*
 * Describes the take-rest destination, which keeps the base defaults, so navigation and top bar
 * stay hidden. It holds no state and parcels to a single marker int.
 */
package app.training.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import learn.english.lango.huawei.R

class TakeRestScreen : Screen(R.id.takeRest) {
    override val directions: NavDirections get() = ActionOnlyNavDirections(R.id.actionGlobalTakeRest)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TakeRestScreen?> = object : Parcelable.Creator<TakeRestScreen?> {
            // A nonzero marker rebuilds a new instance, and a zero yields null.
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) TakeRestScreen() else null
            override fun newArray(size: Int) = arrayOfNulls<TakeRestScreen>(size)
        }
    }
}
