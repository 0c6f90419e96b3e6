/*
 * Holds the views of an item inside a constraint layout: an image, a title and subtitle, two
 * icons, a progress bar and two labels. Unlike the other bindings, its root field is named root
 * rather than rootView, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProgressItemBinding implements ViewBinding {
    public final AppCompatImageView iconEnd;
    public final AppCompatImageView iconStart;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final ShapeableImageView imageView;
    public final ProgressBar progressBar;
    /**
     * Returned by getRoot, so reading this field or calling getRoot yields the same object.
     */
    public final ConstraintLayout root;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    public ProgressItemBinding(ConstraintLayout root, AppCompatTextView titleText, ShapeableImageView imageView,
                                AppCompatImageView iconStart, AppCompatImageView iconEnd, AppCompatTextView subtitleText,
                                ProgressBar progressBar, AppCompatTextView labelOne, AppCompatTextView labelTwo) {
        // Assignments follow the parameter order, which differs from the field declaration order;
        // callers must match the parameter order, for example passing titleText second and the
        // image third.
        this.root = root;
        this.titleText = titleText;
        this.imageView = imageView;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
