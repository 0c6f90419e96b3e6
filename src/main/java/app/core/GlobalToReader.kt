/*
 * Navigation directions that open the reader, passing one ReaderContentParams object as the
 * argument "readerContentParams". Its Bundle form follows the interface its class implements.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import learn.english.lango.domain.model.ReaderContentParams
import learn.english.lango.huawei.R
import java.io.Serializable

data class GlobalToReader(
    val readerContentParams: ReaderContentParams
) : NavDirections {

    override fun getActionId(): Int = R.id.global_to_reader

    override fun getArguments(): Bundle {
        val result = Bundle()
        // putParcelable is used if ReaderContentParams is Parcelable. Otherwise putSerializable is
        // used, and if it is neither, getArguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ReaderContentParams::class.java)) {
            result.putParcelable("readerContentParams", this.readerContentParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReaderContentParams::class.java)) {
            result.putSerializable("readerContentParams", this.readerContentParams as Serializable)
        } else {
            throw UnsupportedOperationException(ReaderContentParams::class.java.name +
 " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

}
