package app.util

import android.transition.Transition
import android.view.View

/** Adds every view of the array as a target of the transition. */
fun Transition.addTargets(views: Array<out View>): Transition = addTargets(*views)
