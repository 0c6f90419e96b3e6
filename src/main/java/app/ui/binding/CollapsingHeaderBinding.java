/*
 * Holds direct references to the views of a screen with a collapsing toolbar header over a
 * scrolling list, so callers reach each widget through a final field instead of looking it up. The
 * constructor stores the given views as they are, and getRoot hands back the outer coordinator
 * layout as the view that represents the whole screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

public final class CollapsingHeaderBinding implements ViewBinding {
    public final MaterialButton actionButton;
    public final FrameLayout contentFrame;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView imageEnd;
    public final AppCompatImageView imageStart;
    public final CoordinatorLayout bodyLayout;
    /**
     * Returned by getRoot; bodyLayout is a separate coordinator layout field and is not the root.
     */
    public final CoordinatorLayout rootView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final AppCompatTextView titleText;

    public CollapsingHeaderBinding(CoordinatorLayout rootView, AppBarLayout appbarLayout,
            MaterialButton actionButton, ConstraintLayout contentLayout,
            FrameLayout contentFrame, AppCompatImageView imageStart,
            AppCompatImageView imageEnd, ProgressBar progressBar,
            CoordinatorLayout bodyLayout, RecyclerView recyclerView, Toolbar toolbar,
            CollapsingToolbarLayout toolbarLayout, AppCompatTextView titleText,
            AppCompatTextView subtitleText) {
        // Each argument is copied into its field with no null check or lookup, so a null view
        // passed here stays null in the field and fails only when a caller uses it.
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.contentFrame = contentFrame;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.progressBar = progressBar;
        this.bodyLayout = bodyLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
