/*
 * Screen states: only Success carries data; the singletons use Nothing so they fit any UiState.
 */
package base.utils

sealed class UiState<out Data> {
    data class Success<Data>(val data: Data) : UiState<Data>()
    object Error : UiState<Nothing>()
    object Empty : UiState<Nothing>()
    object Loading : UiState<Nothing>()
}
