package app.peltevio.flow

import learn.english.lango.presentation.courses.lesson.peltevio.PelteVioFragment
import learn.english.lango.utils.widgets.TextCellView

class MatchCompletionAction(private val fragment: PelteVioFragment) : suspend (Boolean) -> Unit {

    /** The form the screen builds it in; the second argument is unused. */
    constructor(fragment: PelteVioFragment, @Suppress("UNUSED_PARAMETER") unused: Any?) : this(fragment)

    override suspend operator fun invoke(value: Boolean) {
        // The exercise is finished once every target cell has been matched
        if (fragment.targetsViews.values.all { it.state == TextCellView.State.DISABLED }) {
            fragment.viewModel.trackCurrentScreenEvent(Pair("pairs_clicks_qty", fragment.selectedIndex.toString()))
            // The answer counts as correct only if no mismatch ever set isCompleted.
            fragment.viewModel.putAnswer(fragment.exerciseId, !fragment.isCompleted)
            fragment.viewModel.stepCompleted()
        }
    }
}
