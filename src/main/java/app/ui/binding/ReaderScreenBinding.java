package app.ui.binding;

import android.view.View;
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

/**
 * Reader screen binding: app bar and toolbar, the web view for the text, sentence and word popups,
 * a settings view, a progress bar and an empty view. It sets no content or listeners.
 */
public final class ReaderScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppBarLayout appBar;
    public final EmptyView emptyView;
    public final FrameLayout contentFrame;
    public final AppCompatImageView imageView;
    public final ConstraintLayout contentLayout;
    public final GoalProgressBar progressBar;
    public final View divider;
    public final CoordinatorLayout coordinator;
    public final ReaderSettingsView settingsView;
    public final FolioWebView webView;
    /**
     * sentencePopup and wordPopup are separate views, so showing or hiding one has no effect on
     * the other.
     */
    public final SentencePopupView sentencePopup;
    public final FrameLayout frameLayout;
    public final Toolbar toolbar;
    public final AppCompatTextView titleText;
    public final View bottomDivider;
    public final WordPopupView wordPopup;

    /**
     * Takes nineteen positional arguments with several same-type pairs: divider and bottomDivider,
     * contentFrame and frameLayout, and textView and titleText. Swapping any pair compiles
     * silently, so keep this order.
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
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
