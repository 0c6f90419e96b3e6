/*
 * Binds a task card with a CardView root: an action button, an arrow icon, a thumbnail, a progress
 * bar, three MaterialTextViews, one AppCompatTextView and an optional chip. The constructor maps
 * each argument straight to a final field, except rootContainer, which it does not store. getRoot
 * returns the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public final class CardProgressChipBinding implements ViewBinding
{
    @NonNull
    public final CardView cardView;

    @NonNull
    public final MaterialButton button;

    /**
     * iconView is ivArrowForward and thumbnailView is ivThumbnail.
     */
    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatImageView thumbnailView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Two title views are passed in: taskTitle goes to titleView and tvTaskTitle goes to
     * descriptionView, so match fields by argument, not by name.
     */
    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final MaterialTextView subtitleView;

    /**
     * Holds tvTaskStatus, the only plain AppCompatTextView among the text fields.
     */
    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final MaterialTextView descriptionView;

    /**
     * Null when the constructor receives a null chipView, so callers must check it before use.
     */
    @Nullable
    public final Chip chip;

    public CardProgressChipBinding(
        @NonNull CardView root,
        @NonNull MaterialButton actionButton,
        @NonNull AppCompatImageView ivArrowForward,
        @NonNull AppCompatImageView ivThumbnail,
        @NonNull ProgressBar pbTaskStatus,
        @Nullable LinearLayout rootContainer,
        @NonNull MaterialTextView taskTitle,
        @NonNull MaterialTextView tvSubtitle,
        @NonNull AppCompatTextView tvTaskStatus,
        @NonNull MaterialTextView tvTaskTitle,
        @Nullable Chip chipView
    )
    {
        this.cardView = root;
        this.button = actionButton;
        this.iconView = ivArrowForward;
        this.thumbnailView = ivThumbnail;
        this.progressBar = pbTaskStatus;
        this.titleView = taskTitle;
        this.subtitleView = tvSubtitle;
        this.textView = tvTaskStatus;
        this.descriptionView = tvTaskTitle;
        this.chip = chipView;
    }

    @Override
    @NonNull
    public View getRoot() { return cardView; }
}
