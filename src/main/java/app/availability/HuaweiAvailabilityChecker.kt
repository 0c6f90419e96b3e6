/*
 * Maps the Huawei Mobile Services status code onto Availability and passes resolvable problems to
 * the library's own resolution flow. Neither method caches the status; each one queries it again.
 */
package app.availability

import android.app.Activity
import com.huawei.hms.api.HuaweiApiAvailability

class HuaweiAvailabilityChecker : AvailabilityChecker {
  private val apiAvailability: HuaweiApiAvailability = HuaweiApiAvailability.getInstance()

  override fun getAvailability(activity: Activity): Availability {
    val status = apiAvailability.isHuaweiMobileServicesAvailable(activity)
    return when {
      // 0: the services are available
      status == 0 -> Availability.LATEST_INSTALLED
      // Covers any other nonzero code that the library reports as fixable by the user.
      apiAvailability.isUserResolvableError(status) -> Availability.USER_ACTION_NEEDED
      else -> Availability.ERROR
    }
  }

  override fun resolveError(activity: Activity) {
    val status = apiAvailability.isHuaweiMobileServicesAvailable(activity)
    apiAvailability.resolveError(activity, status, 0)
  }
}
