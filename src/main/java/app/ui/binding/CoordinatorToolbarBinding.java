/*
 * Binds a CoordinatorLayout screen with a toolbar, a progress bar, a RecyclerView and an optional
 * nested header binding. Through contentBinding, callers reach the header card's buttons from this
 * binding. getRoot returns the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;

public final class CoordinatorToolbarBinding implements ViewBinding
{
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Null whenever the constructor receives null, so check it before reaching the card or its
     * buttons.
     */
    @Nullable
    public final CardDualButtonHeaderBinding contentBinding;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The topDivider argument, which may be null.
     */
    @Nullable
    public final View divider;

    public CoordinatorToolbarBinding(
            @NonNull CoordinatorLayout root,
            @NonNull AppBarLayout appBarLayout,
            @Nullable CardDualButtonHeaderBinding contentBinding,
            @NonNull Space bottomSpacer,
            @NonNull MaterialCardView buttonContainer,
            @NonNull ProgressBar pbCourses,
            @NonNull RecyclerView rvContent,
            @NonNull Toolbar toolbar,
            @NonNull CollapsingToolbarLayout toolbarLayout,
            @Nullable View topDivider
    )
    {
        this.coordinatorLayout = root;
        this.contentBinding = contentBinding;
        // pbCourses becomes progressBar and rvContent becomes recyclerView; appBarLayout,
        // bottomSpacer, buttonContainer and toolbarLayout are passed in but not stored.
        this.progressBar = pbCourses;
        this.recyclerView = rvContent;
        this.toolbar = toolbar;
        this.divider = topDivider;
    }

    @NonNull
    @Override
    public View getRoot() { return coordinatorLayout; }
}
