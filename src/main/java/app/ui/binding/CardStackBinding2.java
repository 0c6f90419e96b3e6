/*
 * Groups the views of a swipe-card screen: a CardStackView from the cardstackview library, a
 * MaterialButton, an inner ConstraintLayout, and title, subtitle and description texts. The outer
 * ConstraintLayout is kept separately and returned by getRoot. The field constraintLayout refers
 * to a different, nested layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class CardStackBinding2 implements ViewBinding {
    @NonNull
    public final MaterialButton buttonLive;
    @NonNull
    public final CardStackView cardStackView;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppCompatTextView textSubtitle;
    @NonNull
    public final AppCompatTextView textTitle;
    @NonNull
    public final AppCompatTextView textDescription;

    /**
     * textTitle is passed before textSubtitle, the opposite of the field order. All three text
     * views share a type, so a mix-up at the call site only shows at runtime.
     */
    public CardStackBinding2(@NonNull ConstraintLayout root,
                             @NonNull MaterialButton buttonLive, @NonNull CardStackView cardStackView,
                             @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView textTitle,
                             @NonNull AppCompatTextView textSubtitle, @NonNull AppCompatTextView textDescription) {
        this.rootLayout = root;
        this.buttonLive = buttonLive;
        this.cardStackView = cardStackView;
        this.constraintLayout = constraintLayout;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
        this.textDescription = textDescription;
    }

    /**
     * rootLayout and constraintLayout are distinct views, and getRoot returns rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
