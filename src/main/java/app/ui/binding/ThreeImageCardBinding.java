/*
 * Binds a card whose root is a MaterialCardView holding three images and a title text. The middle
 * image is a ShapeableImageView while the other two are AppCompatImageView, so only that one
 * offers shape-appearance settings through its field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ThreeImageCardBinding implements ViewBinding {
    /**
     * getRoot returns this card upcast to View; callers that need card styling use this field
     * instead.
     */
    public final MaterialCardView rootView;
    public final AppCompatImageView imageFirst;
    public final ShapeableImageView imageSecond;
    public final AppCompatImageView imageThird;
    public final AppCompatTextView titleText;

    public ThreeImageCardBinding(MaterialCardView rootView, AppCompatImageView imageFirst,
                                 ShapeableImageView imageSecond, AppCompatImageView imageThird,
                                 AppCompatTextView titleText) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
