/*
 * Gives typed access to a button, its background container and a text view inside one
 * ConstraintLayout, and getRoot returns that layout. The constructor receives seven views and
 * stores the root, button, buttonBackground and text.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonGuidelineTextBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    /**
     * container is the buttonBackground argument, a ConstraintLayout separate from root.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Holds the text argument; the title argument is a different view and is not stored in any
     * field.
     */
    @NonNull
    public final AppCompatTextView textView;

    public ButtonGuidelineTextBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton button,
            @NonNull AppCompatImageView addIcon,
            @NonNull ConstraintLayout buttonBackground,
            @Nullable Guideline guideline,
            @NonNull AppCompatTextView text,
            @NonNull AppCompatTextView title
    )
    {
        this.root = root;
        this.button = button;
        this.container = buttonBackground;
        this.textView = text;
    }

    @Override
    @NonNull
    public View getRoot() { return root; }
}
