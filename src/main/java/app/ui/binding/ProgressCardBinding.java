package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds direct references to the views of one progress card, so callers don't repeat lookups.
 * Every field is final and set once in the constructor.
 */
public final class ProgressCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView iconView;
    public final ShapeableImageView avatarView;
    public final AppCompatImageView thumbView;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView captionView;

    /**
     * Arguments are positional and several share a type. Swapping two AppCompatImageView or
     * AppCompatTextView arguments compiles but binds the wrong view to a field.
     */
    public ProgressCardBinding(ConstraintLayout rootView, AppCompatImageView iconView,
                               ShapeableImageView avatarView, AppCompatImageView thumbView,
                               ProgressBar progressBar, AppCompatTextView titleView,
                               AppCompatTextView subtitleView, AppCompatTextView captionView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.thumbView = thumbView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
