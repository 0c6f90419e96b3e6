/*
 * Models the not-enough-words destination. The count of words still left to train goes into its
 * navigation action, its argument bundle and its parcel, and its background is black instead of
 * the theme color.
 */
package app.training.screens

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.core.ActionGlobalNotEnoughWords
import androidx.navigation.NavDirections
import learn.english.lango.huawei.R

data class NotEnoughWordsScreen(val wordsLeftToTrain: Int) : Screen(R.id.notEnoughWords) {
    override val directions: NavDirections get() = ActionGlobalNotEnoughWords(wordsLeftToTrain)
    /**
     * The "wordsLeft" key holds the same count the action carries; for example, 3 gives a bundle
     * with wordsLeft=3.
     */
    override val arguments: Bundle get() = Bundle().apply { putInt("wordsLeft", wordsLeftToTrain) }
    override fun getBackgroundColor(context: Context) = Color.BLACK
    override fun describeContents() = 0

    /**
     * The single int written here is the only value createFromParcel reads, so the two must stay
     * in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(wordsLeftToTrain)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotEnoughWordsScreen?> = object : Parcelable.Creator<NotEnoughWordsScreen?> {
            override fun createFromParcel(parcel: Parcel) = NotEnoughWordsScreen(parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<NotEnoughWordsScreen>(size)
        }
    }
}
