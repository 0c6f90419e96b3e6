/*
 * Holds two seek bars, a switch and two texts of a toggle settings panel, under a root typed as
 * plain View that getRoot returns. The constructor takes fourteen views in a fixed order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ToggleSettingsBinding implements ViewBinding {
    @NonNull
    public final AppCompatSeekBar seekClarity;
    @NonNull
    public final AppCompatSeekBar seekSprite;
    @NonNull
    public final SwitchMaterial switchChats;
    @NonNull
    public final TextView textClarity;
    @NonNull
    public final TextView textLike;

    /**
     * seekClarity and seekSprite are both AppCompatSeekBar and adjacent, so their order decides
     * which field each one fills. textLikeTitle precedes textLike, and both are TextView, so the
     * last argument becomes textLike.
     */
    public ToggleSettingsBinding(@NonNull View root,
                                 @NonNull AppCompatImageView imageSun, @NonNull AppCompatImageView imageRocket,
                                 @NonNull AppCompatImageView imageChanges, @NonNull ConstraintLayout chatsBarrier,
                                 @NonNull ConstraintLayout likeBarrier,
                                 @NonNull AppCompatSeekBar seekClarity, @NonNull AppCompatSeekBar seekSprite,
                                 @NonNull View dividerFirst, @NonNull View dividerSecond,
                                 @NonNull SwitchMaterial switchChats, @NonNull TextView textClarity,
                                 @NonNull TextView textLikeTitle, @NonNull TextView textLike) {
        this.rootView = root;
        this.seekClarity = seekClarity;
        this.seekSprite = seekSprite;
        // switchChats is the eleventh argument, after the two divider views.
        this.switchChats = switchChats;
        this.textClarity = textClarity;
        this.textLike = textLike;
    }

    /**
     * Root typed as plain View and taken from the first argument.
     */
    @NonNull
    public final View rootView;

    @Override
    @NonNull
    public View getRoot() {
        // Returns the first constructor argument, the same instance on every call.
        return rootView;
    }
}
