package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import tech.torravel.base.ui.widgets.rating_bar.CustomRatingBar;

/**
 * Rating card with a CustomRatingBar, a button and a CardView around an image. No rating listener
 * is set here, so the caller must react to the chosen rating.
 */
public final class RatingCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton button;
    public final CustomRatingBar ratingBar;
    public final CardView cardView;
    public final AppCompatImageView imageView;

    /**
     * Takes thirteen positional arguments, including two Space, three AppCompatImageView and three
     * AppCompatTextView in runs. Swapping arguments within a run compiles silently, so the order
     * must match every call site.
     */
    public RatingCardBinding(ConstraintLayout rootView, Space spaceStart, Space spaceEnd,
                             MaterialButton button, CustomRatingBar ratingBar, CardView cardView,
                             ConstraintLayout contentLayout, AppCompatImageView imageView,
                             AppCompatImageView imageSecond, AppCompatImageView imageThird,
                             AppCompatTextView titleText, AppCompatTextView subtitleText,
                             AppCompatTextView captionText) {
        this.rootView = rootView;
        this.button = button;
        this.ratingBar = ratingBar;
        this.cardView = cardView;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
