/*
 * Binds a card row that holds a check box and a text view inside an outer CardView, along with an
 * inner CardView and an optional image. getRoot returns the outer card.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

public final class CardCheckBoxTextBinding implements ViewBinding
{
    @NonNull
    public final CardView cardView;

    /**
     * The buttonContainer argument, a second CardView distinct from the root.
     */
    @NonNull
    public final CardView secondCardView;

    /**
     * Nullable: the constructor stores ivClearYou as given, including null, so callers must check
     * it before use.
     */
    @Nullable
    public final ShapeableImageView imageView;

    /**
     * Holds rvSelected.
     */
    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final AppCompatTextView textView;

    public CardCheckBoxTextBinding(
            @NonNull CardView root,
            @NonNull CardView buttonContainer,
            @Nullable ShapeableImageView ivClearYou,
            @NonNull MaterialCheckBox rvSelected,
            @NonNull AppCompatTextView tvId
    )
    {
        this.cardView = root;
        this.secondCardView = buttonContainer;
        this.imageView = ivClearYou;
        this.checkBox = rvSelected;
        this.textView = tvId;
    }

    @NonNull
    @Override
    public View getRoot() { return cardView; }
}
