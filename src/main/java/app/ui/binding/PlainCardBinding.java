/*
 * Pairs a CardView and its title text under a FrameLayout root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class PlainCardBinding implements ViewBinding {
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final AppCompatTextView textTitle;

    /**
     * The FrameLayout comes first and is kept as frameLayout, followed by the card and then the
     * title.
     */
    public PlainCardBinding(@NonNull FrameLayout root, @NonNull CardView cardContainer,
                            @NonNull AppCompatTextView textTitle) {
        this.frameLayout = root;
        this.cardContainer = cardContainer;
        this.textTitle = textTitle;
    }

    /**
     * Final root field, assigned by the constructor above.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @Override
    @NonNull
    public View getRoot() {
        return frameLayout;
    }
}
