/*
 * Holds the views of a home screen built on a CoordinatorLayout: a collapsing app bar and toolbar,
 * a card stack, a RecyclerView list, two constraint Groups, primary and secondary buttons, title
 * and subtitle text, and a content ConstraintLayout. Callers reach each one through a final field
 * instead of repeated lookups.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class HomeScreenBinding implements ViewBinding {
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final CardStackView cardStack;

    public final ConstraintLayout content;

    /**
     * A ConstraintLayout Group applies visibility to every view it references, so setting groupOne
     * or groupTwo visible or gone changes several views at once.
     */
    public final Group groupOne;

    public final Group groupTwo;

    public final RecyclerView list;

    public final Toolbar toolbar;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final View divider;

    /**
     * The two ConstraintLayout arguments are different views: the content field holds content, not
     * root.
     */
    public HomeScreenBinding(
            CoordinatorLayout rootView, AppBarLayout appBar,
            MaterialButton primaryButton, MaterialButton secondaryButton,
            CardStackView cardStack, ConstraintLayout content,
            ConstraintLayout root, Group groupOne,
            Group groupTwo, AppCompatImageView emptyImage,
            RecyclerView list, Toolbar toolbar,
            CollapsingToolbarLayout toolbarLayout, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatTextView emptyTitle,
            AppCompatTextView emptyOne, AppCompatTextView emptyTwo,
            View bottomBar, View topBar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cardStack = cardStack;
        this.content = content;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.list = list;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // divider is filled from bottomBar, not topBar, so it refers to the bottom bar view.
        this.divider = bottomBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
