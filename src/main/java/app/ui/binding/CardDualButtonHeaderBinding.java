/*
 * Binds a MaterialCardView with two buttons and exposes each button under two field names, so
 * screens that use different names share one binding. button and btnCreateAccount are the same
 * object, as are secondaryButton and btnLogin. A click listener set through one name therefore
 * replaces a listener set through the other.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardDualButtonHeaderBinding implements ViewBinding
{
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final MaterialButton button;

    /**
     * Holds btnResetStats.
     */
    @NonNull
    public final MaterialButton secondaryButton;

    // The settings banner's names for the two buttons.
    @NonNull
    public final MaterialButton btnCreateAccount;

    @NonNull
    public final MaterialButton btnLogin;

    public CardDualButtonHeaderBinding(
            @NonNull MaterialCardView card,
            @NonNull MaterialButton btnLevelSelect,
            @NonNull MaterialButton btnResetStats,
            @NonNull AppCompatImageView ivSticker,
            @NonNull AppCompatTextView tvLevelHeader
    )
    {
        this.card = card;
        this.button = btnLevelSelect;
        this.secondaryButton = btnResetStats;
        this.btnCreateAccount = btnLevelSelect;
        this.btnLogin = btnResetStats;
    }

    @Override
    @NonNull
    public View getRoot() { return card; }
}
