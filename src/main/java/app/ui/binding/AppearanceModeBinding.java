/*
 * Holds the views of one inflated layout so callers can reach them as fields. The constructor
 * stores the root ConstraintLayout and eight of its children, and getRoot returns that root as the
 * ViewBinding contract requires. The field names are generic, so the constructor is the only place
 * that ties each field to a layout view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.utils.widgets.AppearanceModeView;

public final class AppearanceModeBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the view passed as barrierTop.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * The three mode views keep the order of their arguments: modeView is quizMode1,
     * secondModeView is quizMode2 and thirdModeView is quizMode3.
     */
    @NonNull
    public final AppearanceModeView modeView;

    @NonNull
    public final AppearanceModeView secondModeView;

    @NonNull
    public final AppearanceModeView thirdModeView;

    /**
     * secondSpace is spacerQuizType and thirdSpace is spacerTop; the names do not follow the
     * spacers' positions in the layout.
     */
    @NonNull
    public final Space secondSpace;

    @NonNull
    public final Space thirdSpace;

    /**
     * Holds tvTitle.
     */
    @NonNull
    public final AppCompatTextView textView;

    public AppearanceModeBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Space barrierTop,
        @NonNull AppCompatImageView ivQuizModeHeader,
        @NonNull AppearanceModeView quizMode1,
        @NonNull AppearanceModeView quizMode2,
        @NonNull AppearanceModeView quizMode3,
        @Nullable Space spacerQuizType,
        @NonNull LinearLayout typeTabs,
        @Nullable Space spacerTop,
        @Nullable View viewDarkReviewType,
        @NonNull AppCompatTextView tvTitle
    )
    {
        this.root = rootView;
        this.space = barrierTop;
        this.imageView = ivQuizModeHeader;
        this.modeView = quizMode1;
        this.secondModeView = quizMode2;
        this.thirdModeView = quizMode3;
        this.secondSpace = spacerQuizType;
        this.thirdSpace = spacerTop;
        this.textView = tvTitle;
    }

    @NonNull
    @Override
    public View getRoot()
    {
        return root;
    }
}
