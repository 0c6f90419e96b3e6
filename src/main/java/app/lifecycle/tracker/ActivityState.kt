/*
 * Lifecycle steps that the dispatcher tags each ActivityRecord with, one for each callback it
 * forwards.
 */
package app.lifecycle.tracker

enum class ActivityState {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
