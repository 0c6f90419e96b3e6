/*
 * Describes the PelteVio destination as a stateless screen with navigation and top bar, serialized
 * as one marker int.
 */
package app.training.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import learn.english.lango.huawei.R

class PelteVioScreen : Screen(
    destinationId = R.id.pelteVio,
    isNavigationVisible = true,
    isTopBarVisible = true
) {
    override val directions: NavDirections get() = ActionOnlyNavDirections(R.id.actionGlobalPelteVio)

    /**
     * Every PelteVioScreen equals every other, since it holds no state. The class is final, so the
     * class check admits only this exact type.
     */
    override fun equals(other: Any?): Boolean = other != null && PelteVioScreen::class == other::class

    /**
     * A constant per class keeps hashCode consistent with that equality.
     */
    override fun hashCode(): Int = PelteVioScreen::class.java.hashCode()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PelteVioScreen?> = object : Parcelable.Creator<PelteVioScreen?> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) PelteVioScreen() else null
            override fun newArray(size: Int) = arrayOfNulls<PelteVioScreen>(size)
        }
    }
}
