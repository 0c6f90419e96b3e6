package app.domain.interactors

/** The book details' name for the chapter position query (book id, chapter id). */
typealias ChapterPositionParams = GetChapterPositionInteractor.Params
