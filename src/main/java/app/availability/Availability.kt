/*
 * The three possible results of a services availability check.
 */
package app.availability

enum class Availability {
  LATEST_INSTALLED,
  USER_ACTION_NEEDED,
  ERROR
}
