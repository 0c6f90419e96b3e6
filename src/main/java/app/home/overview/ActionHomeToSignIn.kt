/*
 * Describes the navigation from home to the sign-in destination, carrying an auth type (default
 * SignIn) and an entry point (default Settings). The navigation library reads the action id and
 * the bundle from getArguments. equals and hashCode compare both fields, so two directions with
 * the same values are equal and hash alike.
 */
package app.home.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import learn.english.lango.domain.model.AuthEntryPoint
import learn.english.lango.domain.model.AuthType
import learn.english.lango.huawei.R
import java.io.Serializable

class ActionHomeToSignIn(
  val authType: AuthType = AuthType.SignIn,
  val entryPoint: AuthEntryPoint = AuthEntryPoint.Settings
) : NavDirections {

  override fun getActionId(): Int = R.id.action_home_to_sign_in

  override fun getArguments(): Bundle {
    val result = Bundle()
    // Each argument is stored as Parcelable if its type allows, else as Serializable; if its type
    // is neither, its key is left out of the bundle.
    if (Parcelable::class.java.isAssignableFrom(AuthType::class.java)) {
        result.putParcelable("authType", this.authType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AuthType::class.java)) {
        result.putSerializable("authType", this.authType as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(AuthEntryPoint::class.java)) {
        result.putParcelable("entryPoint", this.entryPoint as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AuthEntryPoint::class.java)) {
        result.putSerializable("entryPoint", this.entryPoint as Serializable)
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ActionHomeToSignIn
    if (authType != other.authType) return false
    if (entryPoint != other.entryPoint) return false
    return true
  }

  override fun hashCode(): Int {
    var result = authType.hashCode()
    // Uses the usual 31-multiplier combination: for example, hashes 2 and 5 give 31*2+5 = 67.
    result = 31 * result + entryPoint.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionHomeToSignIn(authType=$authType, entryPoint=$entryPoint)"
  }
}
