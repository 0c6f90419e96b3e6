package app.util

import androidx.fragment.app.Fragment
import app.ui.fragment.BaseViewModel
import app.ui.text.ErrorToastObserver

/**
 * Shows the view model's errors as toasts while the view lives; a [handler] returning true
 * consumes an error first.
 */
fun Fragment.observeErrors(viewModel: BaseViewModel, handler: ((Throwable) -> Boolean)? = null) =
    viewModel.errors.observe(viewLifecycleOwner, ErrorToastObserver(false, handler, requireContext()))

fun Fragment.handleErrors(viewModel: BaseViewModel, handler: (Throwable) -> Boolean) = observeErrors(viewModel, handler)

fun Fragment.bindViewModel(viewModel: BaseViewModel) = observeErrors(viewModel)
