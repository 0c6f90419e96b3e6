package learn.english.lango.feature.book.details

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** The reworked book details' view model parameters: the book id. */
fun Int.getBookDetailsVmParams(): ParametersHolder = parametersOf(this)
