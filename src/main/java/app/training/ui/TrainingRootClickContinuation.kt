package app.training.ui

import android.view.View
import learn.english.lango.huawei.R
import learn.english.lango.presentation.training.TrainingRootFragment

/**
 * Click ids other than these two are ignored.
 */
private fun TrainingRootFragment.handleTrainingRootClick(view: View) {
    when (view.id) {
        R.id.ivCloseTraining -> handleCloseRequest()
        R.id.ivHack -> viewModel.hackClickEvent.value = Unit
    }
}
