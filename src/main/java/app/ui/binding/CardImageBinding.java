/*
 * Wraps a card that shows an image and a title. An outer CardView serves as the root, and an inner
 * CardView is kept as cardContainer.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardImageBinding implements ViewBinding {
    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final ShapeableImageView imagePack;
    @NonNull
    public final AppCompatTextView textTitle;

    /**
     * Names cross over here: the field cardRoot receives the parameter root, while the parameter
     * named cardRoot is stored in cardContainer.
     */
    public CardImageBinding(@NonNull CardView root, @NonNull CardView cardRoot,
                            @NonNull ShapeableImageView imagePack, @NonNull AppCompatTextView textTitle) {
        this.cardRoot = root;
        this.cardContainer = cardRoot;
        this.imagePack = imagePack;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer card, which is the first constructor argument.
        return cardRoot;
    }
}
