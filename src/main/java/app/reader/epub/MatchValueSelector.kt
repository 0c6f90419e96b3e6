/*
 * Maps a regex match to the text of its first capturing group.
 */
package app.reader.epub

object MatchValueSelector : (MatchResult) -> String {
    override fun invoke(mappedValue: MatchResult) = mappedValue.groupValues[1]
}
