/*
 * Collects the views of a list screen into final fields so screen code can update them directly:
 * header texts and icons, two progress bars, a recycler view, a divider, and a footer with an
 * action button. The constructor only assigns what it receives, and getRoot returns the outer
 * constraint layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LessonListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton actionButton;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView descriptionText;
    /**
     * Typed as plain View, so only generic View methods are available on it without a cast.
     */
    public final View dividerView;
    public final ConstraintLayout footerLayout;
    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconRight;
    /**
     * loadingBar and progressBar hold two distinct arguments, so callers must pick the field for
     * the bar they mean.
     */
    public final ProgressBar loadingBar;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    public LessonListBinding(ConstraintLayout rootView, MaterialButton actionButton,
            ConstraintLayout contentLayout, View dividerView, AppCompatImageView iconLeft,
            AppCompatImageView iconRight, ProgressBar loadingBar, ProgressBar progressBar,
            Guideline guideline, ConstraintLayout footerLayout,
            RecyclerView recyclerView, AppCompatTextView subtitleText,
            AppCompatTextView titleText, AppCompatTextView descriptionText) {
        // Each field is set exactly once from its matching argument; swapping two same-typed
        // arguments, such as the two progress bars or the two icons, would compile and silently
        // bind the wrong views.
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.loadingBar = loadingBar;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
