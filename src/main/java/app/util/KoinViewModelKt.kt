package app.util

import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.Koin
import org.koin.androidx.viewmodel.koin.getViewModel as getKoinViewModel

/**
 * The view model of the given class held in the given store (a parent fragment's, for the Home tabs),
 * made by Koin on the first request.
 */
fun <T : ViewModel> Koin.getViewModel(parameters: ViewModelParameter<T>): T = getKoinViewModel(
    owner = { ViewModelOwner(parameters.viewModelStore, parameters.registryOwner) },
    clazz = parameters.clazz,
    parameters = parameters.parameters,
)
