/*
 * Holds badge counts for the learn and revise buttons plus vocabulary size.
 */
package app.library.state

data class ActionButtonsState(
    val learnButtonBadgeNumber: Int,
    val reviseButtonBadgeNumber: Int,
    val totalWordsInVocabulary: Int,
)
