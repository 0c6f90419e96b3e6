package learn.english.lango.utils2

/** Finds emoji (pictographs, symbols, flags, with their joiners and variation selectors) in a text. */
object EmojiPattern {
    val regex = Regex(
        "(?:[\\x{1F1E6}-\\x{1F1FF}]{2}|[\\x{1F300}-\\x{1FAFF}\\x{2600}-\\x{27BF}\\x{2B00}-\\x{2BFF}]" +
            "[\\x{FE0F}\\x{1F3FB}-\\x{1F3FF}]?(?:\\x{200D}[\\x{1F300}-\\x{1FAFF}\\x{2600}-\\x{27BF}][\\x{FE0F}]?)*)"
    )
}
