/*
 * Bundles the views of a screen that pairs a CardStackView with an empty-state layout, its text
 * and a button. The constructor stores the given references unchanged in public final fields, and
 * getRoot returns the enclosing ConstraintLayout for the ViewBinding contract.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class CardStackBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton button;
    public final CardStackView cardStackView;
    public final ConstraintLayout emptyLayout;
    public final AppCompatTextView emptyText;

    /**
     * No lookup or null check is done here, so the caller must supply views that are already
     * found.
     */
    public CardStackBinding(ConstraintLayout rootView, MaterialButton button,
                            CardStackView cardStackView, ConstraintLayout emptyLayout,
                            AppCompatTextView emptyText) {
        this.rootView = rootView;
        this.button = button;
        this.cardStackView = cardStackView;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
