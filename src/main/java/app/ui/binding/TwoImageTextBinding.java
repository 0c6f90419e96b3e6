/*
 * Holds two images plus title and subtitle texts from a layout with a ConstraintLayout root. The
 * constructor also receives a Space and stores the other views, unchecked, in same-named fields;
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoImageTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView imageFirst;
    public final AppCompatImageView imageSecond;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * The Space is the fourth argument, so callers pass it after both images and before the texts.
     */
    public TwoImageTextBinding(ConstraintLayout rootView, AppCompatImageView imageFirst,
                               AppCompatImageView imageSecond, Space space,
                               AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
