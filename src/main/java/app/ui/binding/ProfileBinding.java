/*
 * Gathers the views of a profile screen: edit and friends buttons, an avatar image with its
 * border, a badge image, global and daily progress bars, name and email texts, an activity list,
 * and several progress and activity texts. The constructor copies them into final fields once.
 * getRoot returns the outer FrameLayout, which is a different view from the constraintRoot field.
 * The class keeps no state beyond these references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final MaterialButton buttonEdit;
    @NonNull
    public final MaterialButton buttonFriends;
    @NonNull
    public final AppCompatTextView emailText;
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final AppCompatImageView imageAvatar;
    @NonNull
    public final ShapeableImageView imageAvatarBorder;
    @NonNull
    public final AppCompatImageView imageBadge;
    @NonNull
    public final ProgressBar progressGlobal;
    @NonNull
    public final ProgressBar progressDaily;
    @NonNull
    public final AppCompatTextView textName;
    @NonNull
    public final RecyclerView recyclerActivity;
    @NonNull
    public final AppCompatTextView textActivityConfirm;
    @NonNull
    public final AppCompatTextView textActivityZero;
    @NonNull
    public final AppCompatTextView textDailyProgress;
    @NonNull
    public final AppCompatTextView textProgressTitle;

    /**
     * Argument order differs from field order in several places. progressDaily comes before
     * progressGlobal, textDailyProgress comes before textActivityZero and textActivityConfirm, and
     * emailText comes last. Both ProgressBars and many AppCompatTextViews share types, so a
     * misplaced argument compiles and binds the wrong view; match the parameter names, not the
     * order of the fields.
     */
    public ProfileBinding(@NonNull FrameLayout root, @NonNull MaterialButton buttonEdit,
                          @NonNull MaterialButton buttonFriends, @NonNull ConstraintLayout constraintRoot,
                          @NonNull AppCompatImageView imageAvatar, @NonNull ShapeableImageView imageAvatarBorder,
                          @NonNull AppCompatImageView imageBadge, @NonNull AppCompatImageView imageFemale,
                          @NonNull ProgressBar progressDaily,
                          @NonNull ProgressBar progressGlobal, @NonNull AppCompatTextView textName,
                          @NonNull RecyclerView recyclerActivity, @NonNull AppCompatTextView textDailyProgress,
                          @NonNull AppCompatTextView textActivityZero, @NonNull AppCompatTextView textActivityConfirm,
                          @NonNull AppCompatTextView textProgressTitle, @NonNull AppCompatTextView textGlobalProgress,
                          @NonNull AppCompatTextView emailText) {
        this.rootFrame = root;
        this.buttonEdit = buttonEdit;
        this.buttonFriends = buttonFriends;
        // emailText is the final argument, even though it is assigned early here.
        this.emailText = emailText;
        this.constraintRoot = constraintRoot;
        this.imageAvatar = imageAvatar;
        // imageAvatarBorder is a ShapeableImageView, unlike imageAvatar, so the two cannot be
        // swapped without a compile error.
        this.imageAvatarBorder = imageAvatarBorder;
        this.imageBadge = imageBadge;
        // Progress bars are assigned by parameter name: the ninth argument lands in progressDaily
        // and the tenth in progressGlobal.
        this.progressGlobal = progressGlobal;
        this.progressDaily = progressDaily;
        this.textName = textName;
        this.recyclerActivity = recyclerActivity;
        this.textActivityConfirm = textActivityConfirm;
        // textActivityZero is passed before textActivityConfirm, the reverse of the field order
        // above.
        this.textActivityZero = textActivityZero;
        this.textDailyProgress = textDailyProgress;
        this.textProgressTitle = textProgressTitle;
    }

    /**
     * rootFrame is the outer FrameLayout; constraintRoot is an inner ConstraintLayout.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }
}
