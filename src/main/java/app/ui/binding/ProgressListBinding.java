/*
 * Holds title and subtitle images, a progress bar and a linear layout for a screen whose
 * ConstraintLayout root also contains a fragment container. getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ProgressListBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView imageSubtitle;
    @NonNull
    public final AppCompatImageView imageTitle;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * imageTitle precedes imageSubtitle, the reverse of the field order. Both are
     * AppCompatImageView, so swapping them compiles. The FragmentContainerView sits between the
     * images and the progress bar.
     */
    public ProgressListBinding(@NonNull ConstraintLayout root,
                               @NonNull AppCompatImageView imageTitle, @NonNull AppCompatImageView imageSubtitle,
                               @NonNull FragmentContainerView container, @NonNull ProgressBar progressBar,
                               @NonNull LinearLayout linearLayout) {
        this.rootLayout = root;
        this.imageTitle = imageTitle;
        this.imageSubtitle = imageSubtitle;
        this.progressBar = progressBar;
        this.linearLayout = linearLayout;
    }

    /**
     * Final root field, assigned by the constructor above.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        // Returns the first argument, not the fragment container.
        return rootLayout;
    }
}
