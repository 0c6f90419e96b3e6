package learn.english.lango.domain.model.vocabulary

/**
 * Represents VocabularyItem type.
 * @param id unique number (value) to identify vocabulary item type.
 * */
enum class VocabularyItemType(val id: Int) {
    Word(id = 1),
    Phrase(id = 2);

    companion object {

        /**
         * Create VocabularyItemType enum value based on provided id integer value.
         */
        fun fromId(id: Int): VocabularyItemType {
            // Throws NoSuchElementException when no entry has this id, for example 3.
            return values().first { it.id == id }
        }
    }
}
