/*
 * Binds four option buttons, a SentenceBuilderView and an explanation text in a ConstraintLayout,
 * each stored once by the constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import learn.english.lango.utils.widgets.courses.SentenceBuilderView;

public final class SentenceBuilderQuadButtonBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout root;

    /**
     * button through fourthButton hold option0 through option3, so option n is the field at
     * position n+1; for example, option2 is thirdButton.
     */
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final MaterialButton thirdButton;

    @NonNull
    public final MaterialButton fourthButton;

    @NonNull
    public final SentenceBuilderView sentenceBuilderView;

    /**
     * Holds explanation.
     */
    @NonNull
    public final AppCompatTextView textView;

    public SentenceBuilderQuadButtonBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton option0,
            @NonNull MaterialButton option1,
            @NonNull MaterialButton option2,
            @NonNull MaterialButton option3,
            @NonNull SentenceBuilderView sentenceBuilder,
            @NonNull AppCompatTextView explanation
    )
    {
        this.root = root;
        this.button = option0;
        this.secondButton = option1;
        this.thirdButton = option2;
        this.fourthButton = option3;
        this.sentenceBuilderView = sentenceBuilder;
        this.textView = explanation;
    }

    @NonNull
    @Override
    public View getRoot() { return root; }
}
