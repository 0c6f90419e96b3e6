/*
 * Describes the explore-new-words destination as a stateless parcelable screen shown with
 * navigation and top bar. Its parcel form is a single marker int that rebuilds a fresh instance.
 */
package app.training.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import learn.english.lango.huawei.R

class ExploreNewWordsScreen : Screen(
    destinationId = R.id.exploreNewWords,
    isNavigationVisible = true,
    isTopBarVisible = true
) {
    override val directions: NavDirections get() = ActionOnlyNavDirections(R.id.actionGlobalExploreNewWords)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExploreNewWordsScreen?> = object : Parcelable.Creator<ExploreNewWordsScreen?> {
            // The written 1 is only a presence marker: any nonzero value read back builds a new
            // screen, and a zero yields null.
            override fun createFromParcel(source: Parcel) = if (source.readInt() != 0) ExploreNewWordsScreen() else null
            override fun newArray(size: Int) = arrayOfNulls<ExploreNewWordsScreen>(size)
        }
    }
}
