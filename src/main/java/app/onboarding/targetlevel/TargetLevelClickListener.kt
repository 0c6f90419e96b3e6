/*
 * Sends a row click to the adapter's callback with the level that was captured when the row was
 * bound.
 */
package app.onboarding.targetlevel

import android.view.View
import base.utils.SelectionUiWrapper
import learn.english.lango.domain.model.onboarding.TargetLevel

class TargetLevelClickListener(
    private val holder: TargetLevelAdapter.TargetLevelViewHolder,
    private val item: SelectionUiWrapper<TargetLevel>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.onItemClick(item.value)
    }
}
