/*
 * Binds a row made of a custom indicator view, a label, and start and end icons inside a
 * constraint layout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.presentation.home.vocabulary.widget.WordBoxIndicatorView;

public final class WordBoxItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatTextView labelText;
    public final AppCompatImageView iconStart;
    public final AppCompatImageView iconEnd;
    public final WordBoxIndicatorView indicatorView;

    public WordBoxItemBinding(ConstraintLayout rootView,
                               WordBoxIndicatorView indicatorView,
                               FrameLayout indicatorFrame,
                               AppCompatImageView iconStart,
                               AppCompatImageView iconEnd,
                               AppCompatTextView labelText) {
        // The constructor takes its views in a different order from the field declarations, so
        // callers must pass the indicator second and the label last to match the parameters.
        this.rootView = rootView;
        this.indicatorView = indicatorView;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
