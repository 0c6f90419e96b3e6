/*
 * Returns a new ChapterParagraphMapper, which has no constructor arguments, so no scope lookup
 * happens.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.mapper.ChapterParagraphMapper

val ReportDataSourceFactory: (Scope, ParametersHolder) -> ChapterParagraphMapper = { scope, _ ->
    ChapterParagraphMapper()
}
