/*
 * Binds two option buttons, a SentenceBuilderView and two text views in a ConstraintLayout. Each
 * argument goes straight to one field, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import learn.english.lango.utils.widgets.courses.SentenceBuilderView;

public final class SentenceBuilderButtonsBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout root;

    /**
     * firstButton is option0 and secondButton is option1, so field order matches the zero-based
     * option indexes.
     */
    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final SentenceBuilderView sentenceBuilderView;

    /**
     * primaryTextView is explanation; secondaryTextView is the textView argument.
     */
    @NonNull
    public final AppCompatTextView primaryTextView;

    @NonNull
    public final AppCompatTextView secondaryTextView;

    public SentenceBuilderButtonsBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton option0,
            @NonNull MaterialButton option1,
            @NonNull SentenceBuilderView sentenceBuilder,
            @NonNull AppCompatTextView explanation,
            @NonNull AppCompatTextView textView
    )
    {
        this.root = root;
        this.firstButton = option0;
        this.secondButton = option1;
        this.sentenceBuilderView = sentenceBuilder;
        this.primaryTextView = explanation;
        this.secondaryTextView = textView;
    }

    @NonNull
    @Override
    public View getRoot() { return root; }
}
