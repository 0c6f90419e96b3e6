package app.util

import learn.english.lango.utils.widgets.TextCellView

/** Moves the cell to [state] with its animation (Kotlin sees the one-argument setter only as the `state` property). */
fun TextCellView.setState(state: TextCellView.State) = setState(state, true)

/** Moves the cell to [state], animated when [animate] is true. */
fun TextCellView.changeState(state: TextCellView.State, animate: Boolean) = setState(state, animate)
