/*
 * Keeps two MaterialButtons and an image from a ConstraintLayout root, and getRoot returns that
 * root. The constructor takes ten views; only the root, both buttons and imageView are stored in
 * fields, so the title, description and card background cannot be reached through this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class CardDualButtonBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout root;

    /**
     * firstButton is actionExplanationRange and secondButton is btnOk, in argument order.
     */
    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final AppCompatImageView imageView;

    public CardDualButtonBinding(
        @NonNull ConstraintLayout root,
        @NonNull Space bottomSpacer,
        @NonNull MaterialButton actionExplanationRange,
        @NonNull MaterialButton btnOk,
        @Nullable CardView cardBg,
        @Nullable ConstraintLayout constraintLayout,
        @NonNull AppCompatImageView imageView,
        @Nullable AppCompatImageView imageViewAdvice,
        @NonNull AppCompatTextView title,
        @NonNull AppCompatTextView tvDescription
    )
    {
        this.root = root;
        this.firstButton = actionExplanationRange;
        this.secondButton = btnOk;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public View getRoot()
    {
        return root;
    }
}
