package app.training.ui

import android.view.View
import learn.english.lango.presentation.training.TrainingRootFragment

/** The training root's close and hack buttons, each click handed to the fragment. */
fun TrainingRootClickContinuation(fragment: TrainingRootFragment): suspend (View) -> Unit =
    { fragment.onRootClick(it) }
