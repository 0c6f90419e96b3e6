/*
 * Shows each language level as a card with a title, subtitle and icon, and sends taps to the
 * constructor callback. The diff callback matches rows by the wrapped level and rebinds a row only
 * when its selected flag changes. Each holder looks up its views by ID once, and every bind reuses
 * them.
 */
package app.onboarding.languagelevel

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.model.LanguageLevel
import app.util.getLayoutInflater
import base.utils.SelectionUiWrapper
import learn.english.lango.huawei.R

class LanguageLevelAdapter(
    private val onItemClick: (LanguageLevel) -> Unit
) : ListAdapter<SelectionUiWrapper<LanguageLevel>, LanguageLevelAdapter.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = LanguageLevelDiffCallback()
    }

    class LanguageLevelDiffCallback : DiffUtil.ItemCallback<SelectionUiWrapper<LanguageLevel>>() {
        /**
         * Two wrappers are the same row when they wrap an equal level, whatever their selection.
         */
        override fun areItemsTheSame(oldItem: SelectionUiWrapper<LanguageLevel>, newItem: SelectionUiWrapper<LanguageLevel>): Boolean = oldItem.value == newItem.value

        override fun areContentsTheSame(oldItem: SelectionUiWrapper<LanguageLevel>, newItem: SelectionUiWrapper<LanguageLevel>): Boolean = oldItem.selected == newItem.selected
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * The !! makes a layout that lacks any of these IDs fail when the holder is created, not
         * later during a bind.
         */
        val titleView = containerView.findViewById<AppCompatTextView>(R.id.tvTitle)!!
        val subtitleView = containerView.findViewById<AppCompatTextView>(R.id.tvSubtitle)!!
        val iconView = containerView.findViewById<AppCompatImageView>(R.id.ivImage)!!
        val cardView = containerView.findViewById<CardView>(R.id.cvBackground)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        // attachToRoot is false because the RecyclerView attaches the row itself. The value
        // returned is the inflated View.
        val binding = getLayoutInflater(context).inflate(R.layout.item_list_language_level, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = getItem(position)

        // Selection shows only through the card's activated state.
        holder.cardView.isActivated = item.selected
        holder.titleView.text = holder.containerView.context.getString(item.value.titleRes)
        holder.subtitleView.text = holder.containerView.context.getString(item.value.subtitleRes)
        holder.iconView.setImageResource(item.value.drawableResId)

        // The listener is rebuilt on each bind, so a recycled row reports the level it currently
        // displays.
        holder.containerView.setOnClickListener(LanguageLevelClickListener(holder, item))
    }

    inner class LanguageLevelClickListener(private val holder: ViewHolder, private val item: SelectionUiWrapper<LanguageLevel>) : View.OnClickListener {
        override fun onClick(v: View?) {
            onItemClick(item.value)
        }
    }
}
