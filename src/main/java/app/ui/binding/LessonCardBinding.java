/*
 * Keeps the views of a card with an icon, a title and subtitle, two buttons and two constraint
 * groups, so the card can be filled in through its fields. getRoot returns the outer frame layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LessonCardBinding implements ViewBinding {
    /**
     * A ConstraintLayout Group sets the visibility of every view it references, so toggling groupA
     * or groupB shows or hides a whole set of card views in one call.
     */
    public final Group groupA;
    public final Group groupB;
    public final AppCompatImageView iconView;
    public final FrameLayout rootView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    public LessonCardBinding(FrameLayout rootView, Group groupA, Group groupB, MaterialButton primaryButton,
            MaterialButton secondaryButton, AppCompatImageView iconView, AppCompatTextView subtitleText,
            AppCompatTextView titleText, View view) {
        // Views are stored exactly as given, with no lookup or null check.
        this.rootView = rootView;
        this.groupA = groupA;
        this.groupB = groupB;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
