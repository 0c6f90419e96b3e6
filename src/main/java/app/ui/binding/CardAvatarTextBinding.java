/*
 * Binds a card whose root is a CardView and holds an image, an icon, a progress bar and two text
 * views, all marked non-null and set once by the constructor. getRoot returns the CardView itself,
 * so cardView and getRoot give the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class CardAvatarTextBinding implements ViewBinding
{
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * textView is tvSubscriptionType and secondTextView is tvTitle; the fields follow the order of
     * the constructor arguments.
     */
    @NonNull
    public final MaterialTextView textView;

    @NonNull
    public final MaterialTextView secondTextView;

    public CardAvatarTextBinding(
            @NonNull CardView root,
            @NonNull ShapeableImageView ivPlay,
            @NonNull AppCompatImageView ivPrivilege,
            @NonNull ProgressBar pbSubscription,
            @NonNull MaterialTextView tvSubscriptionType,
            @NonNull MaterialTextView tvTitle
    )
    {
        this.cardView = root;
        this.imageView = ivPlay;
        this.iconView = ivPrivilege;
        this.progressBar = pbSubscription;
        this.textView = tvSubscriptionType;
        this.secondTextView = tvTitle;
    }

    @NonNull
    @Override
    public View getRoot() { return cardView; }
}
