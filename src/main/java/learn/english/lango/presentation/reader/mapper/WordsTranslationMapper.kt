package learn.english.lango.presentation.reader.mapper

/**
 * Handed to the EPUB reader by its Koin definition; the reader calls no member of it.
 */
class WordsTranslationMapper
