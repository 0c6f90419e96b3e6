/*
 * Contract for checking mobile services availability and handing problems to the user to resolve.
 */
package app.availability

import android.app.Activity

interface AvailabilityChecker {
  fun getAvailability(activity: Activity): Availability
  fun resolveError(activity: Activity)
}
