/*
 * Holds one item's id and type; equality covers both, and toString labels the id as id.
 */
package app.data.vocab.sync.model

import learn.english.lango.domain.model.vocabulary.VocabularyItemType

data class VocabItemUpdateResult(val itemId: Int, val itemType: VocabularyItemType) {

    override fun toString(): String {
        return "VocabItemUpdateResult(id=$itemId, type=$itemType)"
    }
}
