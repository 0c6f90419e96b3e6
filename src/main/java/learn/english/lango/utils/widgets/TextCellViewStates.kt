package learn.english.lango.utils.widgets

/** Shows [state] at once, without the animation; the quiz's rows are rebound with each state. */
fun TextCellView.applyState(state: TextCellView.State) = setState(state, false)
