package learn.english.lango.presentation.onboarding.language_domains

import learn.english.lango.utils.widgets.GoalSeekBar

// The calls the language domains screen makes on its goal sliders.

fun GoalSeekBar.setCurrentProgress(grade: Int) = setCurrentProgress(grade.toFloat())

fun GoalSeekBar.setOnProgressChanged(listener: (Float) -> Any?) {
    onProgressChanged = { listener(it) }
}
