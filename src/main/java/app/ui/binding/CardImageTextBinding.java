/*
 * Has the same shape as the image-and-title card holder, with an id text in place of the title: an
 * outer CardView as root, an inner CardView, an image and one text view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardImageTextBinding implements ViewBinding {
    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final ShapeableImageView imagePack;
    @NonNull
    public final AppCompatTextView textId;

    /**
     * The parameter named cardRoot ends up in the field cardContainer. The field cardRoot holds
     * the first argument, root, which getRoot returns.
     */
    public CardImageTextBinding(@NonNull CardView root, @NonNull CardView cardRoot,
                                @NonNull ShapeableImageView imagePack, @NonNull AppCompatTextView textId) {
        this.cardRoot = root;
        this.cardContainer = cardRoot;
        this.imagePack = imagePack;
        this.textId = textId;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Always the outer card, never the inner cardContainer.
        return cardRoot;
    }
}
