/*
 * Pairs a word's text with an index matched against cell tags.
 */
package app.presentation.lesson.fillgap

data class WordOption(val index: Int, val text: String)
