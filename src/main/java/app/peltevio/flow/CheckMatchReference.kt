/*
 * Adapts CheckMatchCoroutine into a function from an item pair to a cold flow. The check runs each
 * time the returned flow is collected and emits at most one Boolean.
 */
package app.peltevio.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import learn.english.lango.presentation.courses.lesson.peltevio.PelteVioFragment

class CheckMatchReference(
    private val fragment: PelteVioFragment
) : suspend (Pair<PelteVioFragment.MatchItem?, PelteVioFragment.MatchItem?>) -> Flow<Boolean> {
    override suspend operator fun invoke(pair: Pair<PelteVioFragment.MatchItem?, PelteVioFragment.MatchItem?>): Flow<Boolean> {
        return flow {
            CheckMatchCoroutine(fragment, pair)(this)
        }
    }
}
