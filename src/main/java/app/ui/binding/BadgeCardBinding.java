/*
 * Keeps references to a badge card's views: the card itself, a badge image, an avatar image, and
 * name and score texts. The card doubles as the root returned by getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class BadgeCardBinding implements ViewBinding {
    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final AppCompatImageView imageBadge;
    @NonNull
    public final AppCompatImageView imageAvatar;
    @NonNull
    public final AppCompatTextView textName;
    @NonNull
    public final AppCompatTextView textScore;

    /**
     * imageAvatar comes before imageBadge in the arguments, the reverse of the field order. Both
     * are AppCompatImageView, so swapping them at a call site compiles and shows the wrong image.
     */
    public BadgeCardBinding(@NonNull CardView card, @NonNull MaterialCardView cardStatus,
                            @NonNull AppCompatImageView imageAvatar, @NonNull AppCompatImageView imageBadge,
                            @NonNull AppCompatTextView textName, @NonNull AppCompatTextView textScore) {
        this.cardRoot = card;
        this.imageAvatar = imageAvatar;
        this.imageBadge = imageBadge;
        // textName and textScore share a type and are adjacent, so the fifth argument is the name
        // and the sixth the score.
        this.textName = textName;
        this.textScore = textScore;
    }

    @Override
    @NonNull
    public View getRoot() {
        // No separate root field exists; the first argument serves as both cardRoot and the view
        // returned here.
        return cardRoot;
    }
}
