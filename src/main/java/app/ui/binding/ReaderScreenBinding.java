/*
 * Gives the reader screen typed access to the views of its layout: the app bar and toolbar, a
 * FolioWebView, word and sentence popups, a settings panel, the daily-goal widgets and a banner
 * frame. inflate creates the layout and hands it to bind, which finds each view by id through find
 * and fails on the first one that is missing. The constructor stores every view twice, under a
 * generic name and under the layout id's name, and both names point to the same object. getRoot
 * returns the ConstraintLayout cast from the inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.gallelio.ui.view.FolioWebView;
import com.google.android.material.appbar.AppBarLayout;

import learn.english.lango.presentation.reader.widget.SentencePopupView;
import learn.english.lango.presentation.reader.widget.WordPopupView;
import learn.english.lango.utils.widgets.EmptyView;
import learn.english.lango.utils.widgets.GoalProgressBar;
import learn.english.lango.utils.widgets.ReaderSettingsView;
import learn.english.lango.huawei.R;

public final class ReaderScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppBarLayout appBar;
    public final EmptyView emptyView;
    public final FrameLayout contentFrame;
    public final AppCompatImageView imageView;
    public final ConstraintLayout contentLayout;
    public final GoalProgressBar progressBar;
    public final View divider;
    /**
     * This is the view with id readerRoot, a CoordinatorLayout that is distinct from the
     * ConstraintLayout root, since one object cannot be both types.
     */
    public final CoordinatorLayout coordinator;
    public final ReaderSettingsView settingsView;
    public final FolioWebView webView;
    public final SentencePopupView sentencePopup;
    public final FrameLayout frameLayout;
    public final Toolbar toolbar;
    public final AppCompatTextView titleText;
    public final View bottomDivider;
    public final WordPopupView wordPopup;

    // The same views under the ids of R.layout.fragment_reader, which the reader screen uses.
    public final CoordinatorLayout readerRoot;
    public final AppBarLayout appbar;
    public final FrameLayout flBannerContainer;
    public final AppCompatImageView ivDailyGoalCompleted;
    public final ConstraintLayout layoutDailyGoal;
    public final GoalProgressBar pbDailyGoal;
    public final View plugView;
    public final ReaderSettingsView readerSettingsView;
    public final FolioWebView readerWebView;
    public final SentencePopupView sentencePopupView;
    public final FrameLayout settingsLayout;
    public final AppCompatTextView tvDailyGoalValue;
    public final View vSettingsBackground;
    public final WordPopupView wordPopupView;

    /**
     * textView receives the view under R.id.tvDailyGoalValue and titleText the one under
     * R.id.tvTitle; bind passes its arguments by position, so keep this order when adding
     * parameters.
     */
    public ReaderScreenBinding(ConstraintLayout rootView, AppBarLayout appBar, Barrier barrier,
                               EmptyView emptyView, FrameLayout contentFrame, AppCompatImageView imageView,
                               ConstraintLayout contentLayout, GoalProgressBar progressBar,
                               View divider, CoordinatorLayout coordinator,
                               ReaderSettingsView settingsView, FolioWebView webView,
                               SentencePopupView sentencePopup, FrameLayout frameLayout,
                               Toolbar toolbar, AppCompatTextView textView, AppCompatTextView titleText,
                               View bottomDivider, WordPopupView wordPopup) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.emptyView = emptyView;
        this.contentFrame = contentFrame;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.divider = divider;
        this.coordinator = coordinator;
        this.settingsView = settingsView;
        this.webView = webView;
        this.sentencePopup = sentencePopup;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
        this.wordPopup = wordPopup;
        // Each id-named field gets the same argument as its generic counterpart above, except
        // tvDailyGoalValue, which is the only field filled from textView.
        this.readerRoot = coordinator;
        this.appbar = appBar;
        this.flBannerContainer = contentFrame;
        this.ivDailyGoalCompleted = imageView;
        this.layoutDailyGoal = contentLayout;
        this.pbDailyGoal = progressBar;
        this.plugView = divider;
        this.readerSettingsView = settingsView;
        this.readerWebView = webView;
        this.sentencePopupView = sentencePopup;
        this.settingsLayout = frameLayout;
        this.tvDailyGoalValue = textView;
        this.vSettingsBackground = bottomDivider;
        this.wordPopupView = wordPopup;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ReaderScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the parent supplies LayoutParams while
        // attaching is decided just below. parent must be non-null when attachToParent is true, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a failed lookup throws when the root has already been
        // added to parent.
        return bind(root);
    }

    /** Binds R.layout.fragment_reader; a missing view fails with its resource's name. */
    public static ReaderScreenBinding bind(View root) {
        // Arguments follow the constructor's order. Because find infers its return type from each
        // parameter, a view of the wrong class throws ClassCastException here and not in find. The
        // barrier is looked up as well, so the layout must contain it.
        return new ReaderScreenBinding((ConstraintLayout) root, find(root, R.id.appbar), find(root, R.id.barrier),
                find(root, R.id.emptyView), find(root, R.id.flBannerContainer), find(root, R.id.ivDailyGoalCompleted),
                find(root, R.id.layoutDailyGoal), find(root, R.id.pbDailyGoal), find(root, R.id.plugView),
                find(root, R.id.readerRoot), find(root, R.id.readerSettingsView), find(root, R.id.readerWebView),
                find(root, R.id.sentencePopupView), find(root, R.id.settingsLayout), find(root, R.id.toolbar),
                find(root, R.id.tvDailyGoalValue), find(root, R.id.tvTitle), find(root, R.id.vSettingsBackground),
                find(root, R.id.wordPopupView));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // Erasure makes this cast unchecked at runtime; the real type check happens in the caller,
        // where T is inferred.
        return (T) view;
    }
}
