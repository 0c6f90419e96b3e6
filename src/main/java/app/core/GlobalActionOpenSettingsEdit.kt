/*
 * Navigation directions that open the settings edit screen for one user field. The field is put in
 * the Bundle under "userField", in a form chosen by whether UserField is Parcelable or
 * Serializable.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import learn.english.lango.huawei.R
import learn.english.lango.presentation.home.settings.model.UserField
import java.io.Serializable

data class GlobalActionOpenSettingsEdit(
    val userField: UserField
) : NavDirections {

    override fun getActionId(): Int = R.id.globalActionOpenSettingsEdit

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable wins if both apply, and an enum uses the Serializable path. A type that is
        // neither makes getArguments throw.
        if (Parcelable::class.java.isAssignableFrom(UserField::class.java)) {
            result.putParcelable("userField", this.userField as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserField::class.java)) {
            result.putSerializable("userField", this.userField as Serializable)
        } else {
            throw UnsupportedOperationException(UserField::class.java.name +
 " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

}
