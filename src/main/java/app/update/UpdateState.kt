/*
 * Result of checkUpdate: either no update, or an update with a priority.
 */
package app.update

sealed class UpdateState {
  object Absent : UpdateState()
  data class Exists(val priority: Int) : UpdateState()
}
