/*
 * Holds an icon and up to three text views under any root View, stored exactly as passed, and
 * getRoot returns that root. The icon and the first text view are required. The second and third
 * text views may be null, so callers must check them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class CardIconTextTripleBinding implements ViewBinding
{
    @NonNull
    public final View root;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Both optional text views stay null if the constructor receives null; because the fields are
     * final, nothing can set them later.
     */
    @Nullable
    public final AppCompatTextView secondTextView;

    @Nullable
    public final AppCompatTextView thirdTextView;

    public CardIconTextTripleBinding(
            @NonNull View root,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView textView,
            @Nullable AppCompatTextView secondTextView,
            @Nullable AppCompatTextView thirdTextView
    )
    {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @NonNull
    @Override
    public View getRoot() { return root; }
}
