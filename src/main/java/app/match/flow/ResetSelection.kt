/*
 * Clears the fragment's selection state for each value passing through, then forwards the value
 * unchanged.
 */
package app.match.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import learn.english.lango.presentation.training.match_five.PelteVioFragment

fun Flow<Boolean>.resetSelection(fragment: PelteVioFragment): Flow<Boolean> = flow {
    collect { value ->
        fragment.selectionReset.value = null
        emit(value)
    }
}
