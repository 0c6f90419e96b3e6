/*
 * Keeps the background image and the experience, level and level-title texts of an info strip,
 * under a View root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class InfoStripBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView viewBackground;
    @NonNull
    public final AppCompatTextView textExperience;
    @NonNull
    public final AppCompatTextView textLevel;
    @NonNull
    public final AppCompatTextView textLevelTitle;

    /**
     * textExperience, textLevel and textLevelTitle share a type and are assigned in argument
     * order. The caller's order therefore decides which view shows level and which shows
     * experience.
     */
    public InfoStripBinding(@NonNull View root, @NonNull Guideline guidelineMiddle,
                            @NonNull AppCompatImageView viewBackground,
                            @NonNull AppCompatTextView textExperience, @NonNull AppCompatTextView textLevel,
                            @NonNull AppCompatTextView textLevelTitle, @NonNull View viewSpacer) {
        this.rootView = root;
        this.viewBackground = viewBackground;
        this.textExperience = textExperience;
        this.textLevel = textLevel;
        this.textLevelTitle = textLevelTitle;
    }

    /**
     * Root typed as plain View, set from the first argument.
     */
    @NonNull
    public final View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
