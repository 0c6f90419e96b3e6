/*
 * Returns a fresh TranslationParagraphToEntityMapper on each call, and since it takes no
 * constructor arguments nothing is resolved.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.mapper.TranslationParagraphToEntityMapper

val EmptyDataSourceFactory: (Scope, ParametersHolder) -> TranslationParagraphToEntityMapper =
    { _, _ ->
        TranslationParagraphToEntityMapper()
    }
