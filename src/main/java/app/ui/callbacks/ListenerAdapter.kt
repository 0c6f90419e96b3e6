/*
 * Gives onStart, onClose, onProgress, onVisibilityChanged and onDismiss empty bodies, so a
 * subclass overrides only the callbacks it needs.
 */
package app.ui.callbacks

import android.view.View

abstract class ListenerAdapter : SheetListener {
    override fun onStart() = Unit
    override fun onClose(newState: SheetState) = Unit
    override fun onProgress(state: SheetState, offset: Float) = Unit
    override fun onVisibilityChanged(view: View, visibility: Int) = Unit
    override fun onDismiss() = Unit
}
