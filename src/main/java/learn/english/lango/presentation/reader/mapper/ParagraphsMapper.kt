package learn.english.lango.presentation.reader.mapper

/**
 * Handed to the reader view models by their Koin definition; they call no member of it.
 */
class ParagraphsMapper
