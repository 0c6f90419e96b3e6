package app.ui

import androidx.fragment.app.Fragment
import app.ui.fragment.BaseViewModel
import app.util.observeErrors

/** The view model's errors: [handler] takes those it returns true for, the rest show as usual. */
fun Fragment.setCommonErrorHandler(viewModel: BaseViewModel, handler: (Throwable) -> Boolean) =
    observeErrors(viewModel, handler)
