package app.util

import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.Koin

/**
 * Koin's view model lookup taking all its inputs as one [ViewModelParameter] (Koin keeps that
 * form to itself): the view model of [ViewModelParameter.clazz] in the given store.
 */
fun <T : ViewModel> Koin.getViewModel(parameter: ViewModelParameter<T>): T = getViewModel(
    qualifier = parameter.qualifier,
    owner = { ViewModelOwner(parameter.viewModelStore, parameter.registryOwner) },
    clazz = parameter.clazz,
    parameters = parameter.parameters
)
