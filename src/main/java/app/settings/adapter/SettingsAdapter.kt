/*
 * Shows settings entries in a RecyclerView, one row layout per entry subtype. After a list is
 * submitted, diffCallback decides which rows changed, getItemViewType maps each entry to an
 * integer, onCreateViewHolder turns that integer into a matching holder, and onBindViewHolder
 * hands the entry to that holder's bind. The inner holders share the adapter's itemClickListener
 * and pass it the bound entry when a row is tapped or a switch toggles. The view-type integers in
 * getItemViewType and onCreateViewHolder have to stay in step.
 */
package app.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.settings.items.AppearanceItem
import app.home.settings.items.DeleteAccountItem
import app.home.settings.items.DividerItem
import app.home.settings.items.EmailItem
import app.home.settings.items.FooterItem
import app.home.settings.items.SettingsEntry
import app.home.settings.items.SpacerItem
import app.home.settings.items.SupportItem
import app.home.settings.items.UserFieldItem
import app.home.settings.items.VibrationStateItem
import app.ui.binding.SettingsServiceItemBinding
import app.ui.binding.SettingsUserFieldItemBinding
import app.ui.binding.ItemSettingsVibrationBinding
import learn.english.lango.huawei.R

/**
 * itemClickListener is the only way rows report user actions. Every inner holder calls it with the
 * entry it last bound.
 */
class SettingsAdapter(
    private val itemClickListener: (SettingsEntry) -> Unit,
) : ListAdapter<SettingsEntry, SettingsAdapter.SettingsViewHolder>(diffCallback) {

    companion object {
        /**
         * Identity is by runtime class alone, so two entries of the same class count as the same
         * row. Flipping isEnabled on a VibrationStateItem therefore rebinds that row in place
         * instead of removing and inserting it, while areContentsTheSame uses the entries'
         * equality.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<SettingsEntry>() {
            override fun areItemsTheSame(
                oldItem: SettingsEntry,
                newItem: SettingsEntry
            ): Boolean = oldItem::class == newItem::class

            override fun areContentsTheSame(
                oldItem: SettingsEntry,
                newItem: SettingsEntry
            ): Boolean = oldItem == newItem
        }
    }

    // Entries without a dedicated layout fall back to the divider view type
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is UserFieldItem -> 1
        is SupportItem -> 3
        is FooterItem -> 4
        is DeleteAccountItem -> 5
        is VibrationStateItem -> 6
        is DividerItem -> 7
        is SpacerItem -> 8
        is AppearanceItem -> 9
        else -> 2
    }

    /**
     * The holder here was built for the view type that getItemViewType returned for this position,
     * so its bind can expect that entry subtype.
     */
    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Each number mirrors getItemViewType. For example, a SupportItem gives 3 and gets a
     * ServiceViewHolder. Any unmatched number, including 2, inflates the divider layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> UserFieldViewHolder(SettingsUserFieldItemBinding.inflate(inflater, parent, false))
            3 -> ServiceViewHolder(SettingsServiceItemBinding.inflate(inflater, parent, false))
            4 -> TitleViewHolder(inflater.inflate(R.layout.item_settings_title, parent, false))
            5 -> DeleteAccountViewHolder(inflater.inflate(R.layout.item_settings_delete_account, parent, false))
            6 -> VibrationViewHolder(ItemSettingsVibrationBinding.inflate(inflater, parent, false))
            7 -> LegalViewHolder(SettingsServiceItemBinding.inflate(inflater, parent, false))
            8 -> LogoutViewHolder(inflater.inflate(R.layout.item_settings_logout, parent, false))
            9 -> AppearanceViewHolder(SettingsUserFieldItemBinding.inflate(inflater, parent, false))
            else -> DividerViewHolder(inflater.inflate(R.layout.item_settings_divider, parent, false))
        }
    }

    /**
     * Being sealed limits holders to the classes nested here. bind takes the base entry type, so
     * each holder checks the subtype itself.
     */
    sealed class SettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: SettingsEntry)
    }

    inner class UserFieldViewHolder(private val binding: SettingsUserFieldItemBinding) :
        SettingsViewHolder(binding.root) {
        override fun bind(item: SettingsEntry) {
            // A non-matching entry leaves the recycled row showing its previous content.
            if (item is UserFieldItem) {
                binding.tvFieldTitle.text = itemView.context.getString(item.userField.titleRes)
                binding.tvValue.text = item.getTitle(itemView.context)
                binding.root.setOnClickListener {
                    itemClickListener(item)
                }
                // This must come after setOnClickListener, because setting a listener makes the
                // view clickable again. An EmailItem row stays untappable and hides its arrow.
                binding.root.isClickable = item !is EmailItem
                binding.ivArrowRight.isVisible = binding.root.isClickable
            }
        }
    }

    inner class ServiceViewHolder(private val binding: SettingsServiceItemBinding) :
        SettingsViewHolder(binding.root) {
        override fun bind(item: SettingsEntry) {
            // Only a SupportItem sets the title and the listener.
            if (item is SupportItem) {
                binding.title.setText(item.titleRes)
                binding.root.setOnClickListener {
                    itemClickListener(item)
                }
            }
        }
    }

    inner class DeleteAccountViewHolder(itemView: View) : SettingsViewHolder(itemView) {
        override fun bind(item: SettingsEntry) {
            // Any entry bound here reports taps, whatever its subtype.
            itemView.setOnClickListener {
                itemClickListener(item)
            }
        }
    }

    inner class LogoutViewHolder(itemView: View) : SettingsViewHolder(itemView) {
        override fun bind(item: SettingsEntry) {
            itemView.setOnClickListener {
                itemClickListener(item)
            }
        }
    }

    inner class AppearanceViewHolder(private val binding: SettingsUserFieldItemBinding) :
        SettingsViewHolder(binding.root) {

        /**
         * The title does not depend on the entry, so it is set once when the holder is created.
         * bind only updates the value text.
         */
        init {
            binding.tvFieldTitle.setText(R.string.appearance_title)
        }

        override fun bind(item: SettingsEntry) {
            // The listener is attached for every entry, but the value text changes only for an
            // AppearanceItem.
            itemView.setOnClickListener {
                itemClickListener(item)
            }
            if (item is AppearanceItem) {
                binding.tvValue.setText(item.currentModeTitleRes)
            }
        }
    }

    inner class LegalViewHolder(binding: SettingsServiceItemBinding) :
        SettingsViewHolder(binding.root) {

        init {
            // This fixed title is set once per holder and never changes on rebind.
            binding.title.setText(R.string.settings_legal)
        }

        override fun bind(item: SettingsEntry) {
            itemView.setOnClickListener {
                itemClickListener(item)
            }
        }
    }

    inner class VibrationViewHolder(private val binding: ItemSettingsVibrationBinding) :
        SettingsViewHolder(binding.root) {
        override fun bind(item: SettingsEntry) {
            if (item is VibrationStateItem) {
                // Detaching the listener first means restoring isChecked on a recycled row does
                // not fire a toggle that the user never made. On a real toggle the callback
                // receives the entry as bound, with isEnabled still holding the old state.
                binding.smVibration.setOnCheckedChangeListener(null)
                binding.smVibration.isChecked = item.isEnabled
                binding.smVibration.setOnCheckedChangeListener { _, _ ->
                    itemClickListener(item)
                }
            }
        }
    }

    /**
     * bind does nothing, so the inflated layout is static. This class is not inner because it
     * never uses the click listener.
     */
    class TitleViewHolder(itemView: View) : SettingsViewHolder(itemView) {
        override fun bind(item: SettingsEntry) = Unit
    }

    /**
     * This is also the fallback holder for unknown view types. Its bind does nothing.
     */
    class DividerViewHolder(itemView: View) : SettingsViewHolder(itemView) {
        override fun bind(item: SettingsEntry) = Unit
    }
}
