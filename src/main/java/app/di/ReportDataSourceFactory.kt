package app.di

import app.data.mapper.ChapterParagraphMapper

/**
 * Returns a new ChapterParagraphMapper on every call; its constructor takes no arguments.
 */
val ReportDataSourceFactory: (q0.c.c.m.a, q0.c.c.j.a) -> ChapterParagraphMapper = { scope, _ ->
    ChapterParagraphMapper()
}
