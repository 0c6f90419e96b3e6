/*
 * Builds the navigation request from home to sign-up, holding an auth type that defaults to SignUp
 * and an entry point that defaults to Settings. getActionId names the destination action, and
 * getArguments packs both values under the keys "authType" and "entryPoint". Equality and hashing
 * use both fields.
 */
package app.home.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import learn.english.lango.domain.model.AuthEntryPoint
import learn.english.lango.domain.model.AuthType
import learn.english.lango.huawei.R
import java.io.Serializable

class ActionHomeToSignUp(
  val authType: AuthType = AuthType.SignUp,
  val entryPoint: AuthEntryPoint = AuthEntryPoint.Settings
) : NavDirections {

  override fun getActionId(): Int = R.id.action_home_to_sign_up

  override fun getArguments(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable; if a type implements neither, its key is left out
    // of the bundle.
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
    // Comparing javaClass rejects null and subclasses in one step, which an is check would not do.
    if (other?.javaClass != javaClass) return false

    other as ActionHomeToSignUp
    if (authType != other.authType) return false
    if (entryPoint != other.entryPoint) return false
    return true
  }

  override fun hashCode(): Int {
    var result = authType.hashCode()
    result = 31 * result + entryPoint.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionHomeToSignUp(authType=$authType, entryPoint=$entryPoint)"
  }
}
