/*
 * Handles summary screen buttons. Add-to-vocabulary logs an exit event when no words are selected,
 * or an add event with the selected count, then saves updates. Close logs an exit and completes
 * the step.
 */
package app.lesson.summary

import android.view.View
import learn.english.lango.huawei.R
import learn.english.lango.presentation.courses.summary.LessonSummaryFragment

fun LessonSummaryFragment.setupClickListeners(view: View) {
    when (view.id) {
        R.id.btnAddToVocab -> {
            if (selectedWordCount == 0) {
                viewModel.trackCurrentScreenEvent("action" to "exit_b")
            } else {
                viewModel.trackCurrentScreenEvent("action" to "add", "words_added" to selectedWordCount.toString())
            }
            summaryViewModel.saveUpdates()
        }
        R.id.ivClose -> {
            viewModel.trackCurrentScreenEvent("action" to "exit_x")
            viewModel.stepCompleted()
        }
    }
}
