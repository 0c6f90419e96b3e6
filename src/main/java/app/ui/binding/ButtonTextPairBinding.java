/*
 * Exposes a MaterialButton and one text view from a ConstraintLayout root, and getRoot returns
 * that root. The constructor accepts ten views, mostly spacers, images and extra text views, and
 * stores three of them.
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

import com.google.android.material.button.MaterialButton;

public final class ButtonTextPairBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    /**
     * Holds the last constructor argument, textView; textView1 and textView2 are separate views
     * that no field keeps.
     */
    @NonNull
    public final AppCompatTextView textView;

    public ButtonTextPairBinding(
            @NonNull ConstraintLayout root,
            @NonNull Space bottomSpacer,
            @NonNull Space topSpacer,
            @NonNull MaterialButton button,
            @Nullable AppCompatImageView clearYou,
            @Nullable AppCompatImageView foreground,
            @Nullable LinearLayout linearLayout,
            @Nullable AppCompatTextView textView1,
            @Nullable AppCompatTextView textView2,
            @NonNull AppCompatTextView textView
    )
    {
        this.root = root;
        this.button = button;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() { return root; }
}
