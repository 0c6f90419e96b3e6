package app.util

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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

fun Fragment.bindError(viewModel: BaseViewModel) = observeErrors(viewModel)

fun Fragment.observeViewModel(viewModel: BaseViewModel) = observeErrors(viewModel)

/** A back press can be handled while the activity is not finishing and [fragmentManager] has not saved its state. */
fun Activity.canHandleBackPress(fragmentManager: FragmentManager): Boolean =
    !isFinishing && !fragmentManager.isStateSaved
