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

/** The view model of [clazz] in this owner's store (the course list's lookup form). */
fun <T : ViewModel> androidx.lifecycle.ViewModelStoreOwner.getViewModel(
    qualifier: org.koin.core.qualifier.Qualifier?,
    clazz: kotlin.reflect.KClass<T>,
    parameters: org.koin.core.parameter.ParametersDefinition?
): T = org.koin.core.context.GlobalContext.get().getViewModel(
    qualifier = qualifier,
    owner = { ViewModelOwner(viewModelStore) },
    clazz = clazz,
    parameters = parameters
)
