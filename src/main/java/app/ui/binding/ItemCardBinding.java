/*
 * Binds a card made of an image and a title, exposing each view as a final field and returning the
 * card as its root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCardBinding implements ViewBinding {
    /**
     * The root and cardView arrive as separate parameters, so whether they are the same card or
     * two different ones depends on what the caller passes.
     */
    public final CardView rootView;

    public final CardView cardView;
    public final ShapeableImageView imageView;
    public final AppCompatTextView titleText;

    public ItemCardBinding(CardView rootView, CardView cardView, ShapeableImageView imageView,
            AppCompatTextView titleText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
