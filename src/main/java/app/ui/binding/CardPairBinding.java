/*
 * Holds a card with an image and two texts, a name and a value, inside an inner card under an
 * outer root card that getRoot returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardPairBinding implements ViewBinding {
    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final ShapeableImageView imagePack;
    @NonNull
    public final AppCompatTextView textName;
    @NonNull
    public final AppCompatTextView textValue;

    /**
     * textName and textValue share a type and sit side by side, so the caller's order decides
     * which field gets which view. As in the other card holders, the parameter called cardRoot is
     * stored as cardContainer.
     */
    public CardPairBinding(@NonNull CardView root, @NonNull CardView cardRoot,
                           @NonNull ShapeableImageView imagePack, @NonNull AppCompatTextView textName,
                           @NonNull AppCompatTextView textValue) {
        this.cardRoot = root;
        this.cardContainer = cardRoot;
        this.imagePack = imagePack;
        this.textName = textName;
        this.textValue = textValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the first argument, the outer card.
        return cardRoot;
    }
}
