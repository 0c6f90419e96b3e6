/*
 * Plain holder for the settings screen's views under a CoordinatorLayout root, including a nested
 * CardDualButtonHeaderBinding for the banner. It has no inflate or bind of its own. The
 * constructor stores each argument as given, with no null checks, so a field is null exactly when
 * its argument was.
 */
package learn.english.lango.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;

import app.ui.binding.CardDualButtonHeaderBinding;

/**
 * Binding for R.layout.fragment_settings. SettingsFragment looks the views up itself and builds
 * this holder from them.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    /**
     * A binding object rather than a view; the banner's own views are reached through its fields.
     */
    public final CardDualButtonHeaderBinding banner;

    public final Space bottomHackSpace;

    public final MaterialCardView cvContent;

    public final ProgressBar progressBar;

    public final RecyclerView rvSettings;

    public final Toolbar secretToolbar;

    public final CollapsingToolbarLayout toolbarCollapsing;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View topBackground;

    /**
     * Stores the arguments one to one in parameter order. getRoot later returns rootView exactly
     * as passed.
     */
    public FragmentSettingsBinding(CoordinatorLayout rootView, AppBarLayout appBar,
            CardDualButtonHeaderBinding banner, Space bottomHackSpace, MaterialCardView cvContent,
            ProgressBar progressBar, RecyclerView rvSettings, Toolbar secretToolbar,
            CollapsingToolbarLayout toolbarCollapsing, View topBackground) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.banner = banner;
        this.bottomHackSpace = bottomHackSpace;
        this.cvContent = cvContent;
        this.progressBar = progressBar;
        this.rvSettings = rvSettings;
        this.secretToolbar = secretToolbar;
        this.toolbarCollapsing = toolbarCollapsing;
        this.topBackground = topBackground;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
