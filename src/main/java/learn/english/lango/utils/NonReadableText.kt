package learn.english.lango.utils

/**
 * Runs of characters that text-to-speech should not read aloud: anything but letters, digits,
 * white space and the punctuation that shapes speech.
 */
val nonReadableRegex = Regex("[^\\p{L}\\p{N}\\s.,;:!?'\"()\\-\u2019\u201C\u201D]+")
