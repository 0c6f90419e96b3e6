/*
 * A state overlay holding a title, an optional subtitle, an action button and a progress bar.
 * updateState maps a UiState to visibility. Texts come from XML attributes in the constructor or
 * from the setters later. Each setter writes straight to its view, so the setters work only once
 * binding exists.
 */
package learn.english.lango.utils.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.withStyledAttributes
import androidx.core.view.isVisible
import app.core.common.databinding.ViewEmptyBinding
import d.a.a.b.ui.EmptyViewActionClickListener
import base.utils.UiState
import learn.english.lango.huawei.R

class EmptyView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    var title: CharSequence = ""
        set(value) {
            field = value
            binding.tvEmptyTitle.text = value
        }
    var subtitle: CharSequence = ""
        set(value) {
            field = value
            binding.tvEmptySubtitle.apply text@{
                this@text.text = value
                // An empty subtitle is hidden, so it takes no space under the title.
                isVisible = value.isNotEmpty()
            }
        }
    var actionButtonText: CharSequence = ""
        set(value) {
            field = value
            binding.btnEmptyStateAction.text = value
        }
    var onActionClick: (() -> Unit)? = null

    private val binding: ViewEmptyBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_empty, this)
        binding = ViewEmptyBinding.bind(this)
        binding.btnEmptyStateAction.setOnClickListener(EmptyViewActionClickListener(this))
        // Without attributes, all three texts stay empty, including the button, which then gets no
        // default label.
        attrs?.let {
            context.withStyledAttributes(attrs, R.styleable.EmptyView) {
                title = getText(R.styleable.EmptyView_emptyTitle) ?: ""
                subtitle = getText(R.styleable.EmptyView_emptySubtitle) ?: ""
                // When emptyActionText is absent, the button falls back to the empty_state_btn
                // string.
                actionButtonText = getText(R.styleable.EmptyView_emptyActionText)
                    ?: context.getString(R.string.empty_state_btn)
            }
        }
    }

    fun updateState(state: UiState<*>) {
        // For example, Loading shows this view and the progress bar with the content hidden. Error
        // shows the content without the progress bar. Success hides the whole view.
        isVisible = state !is UiState.Success
        binding.pb.isVisible = state is UiState.Loading
        binding.clEmpty.isVisible = state is UiState.Empty || state is UiState.Error
    }
}

/** Sets the action button's listener (the form the Course tab calls). */
fun EmptyView.setOnActionClick(listener: () -> Unit) {
    // Only one listener is stored, so a later call replaces the earlier one.
    onActionClick = listener
}
