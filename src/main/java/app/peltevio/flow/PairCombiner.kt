/*
 * Builds a Pair from two optional match items exactly as given, with nulls kept. As a suspend
 * two-argument function type it can be passed as a combining function, and the second constructor
 * ignores its argument.
 */
package app.peltevio.flow

import learn.english.lango.presentation.courses.lesson.peltevio.PelteVioFragment

class PairCombiner : suspend (PelteVioFragment.MatchItem?, PelteVioFragment.MatchItem?) -> Pair<PelteVioFragment.MatchItem?, PelteVioFragment.MatchItem?> {

    constructor()

    /** The form the screen builds it in; the argument is unused. */
    constructor(@Suppress("UNUSED_PARAMETER") unused: Any?) : this()

    override suspend operator fun invoke(a: PelteVioFragment.MatchItem?, b: PelteVioFragment.MatchItem?): Pair<PelteVioFragment.MatchItem?, PelteVioFragment.MatchItem?> {
        return Pair(a, b)
    }
}
