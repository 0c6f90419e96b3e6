/*
 * Binds three TextCellViews and two text views under a ConstraintLayout. The constructor stores
 * each argument in the field at the same position, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.utils.widgets.TextCellView;

public final class TextCellTripleBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout root;
    /**
     * cellView, secondCellView and thirdCellView hold cellViewFirst, cellViewSecond and
     * cellViewThird.
     */
    @NonNull
    public final TextCellView cellView;
    @NonNull
    public final TextCellView secondCellView;
    @NonNull
    public final TextCellView thirdCellView;
    /**
     * textView holds textViewFirst and secondTextView holds textViewSecond.
     */
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final AppCompatTextView secondTextView;

    public TextCellTripleBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextCellView cellViewFirst,
            @NonNull TextCellView cellViewSecond,
            @NonNull TextCellView cellViewThird,
            @NonNull AppCompatTextView textViewFirst,
            @NonNull AppCompatTextView textViewSecond
    )
    {
        this.root = rootView;
        this.cellView = cellViewFirst;
        this.secondCellView = cellViewSecond;
        this.thirdCellView = cellViewThird;
        this.textView = textViewFirst;
        this.secondTextView = textViewSecond;
    }

    @NonNull
    @Override
    public View getRoot() { return root; }
}
