/*
 * Lets this package use the reader's paragraph mapper under a shorter name.
 */
package app.reader.mapper

typealias ParagraphsMapper = learn.english.lango.presentation.reader.mapper.ParagraphsMapper
