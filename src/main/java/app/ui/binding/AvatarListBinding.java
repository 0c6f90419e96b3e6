/*
 * Holds direct references to the views of one ConstraintLayout-rooted screen: a button, a shaped
 * avatar image, a RecyclerView list and two text lines. Callers reach these views through final
 * fields instead of repeated lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class AvatarListBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final MaterialButton button;

    public final ShapeableImageView avatar;

    public final RecyclerView list;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Stores the views as given, without null checks, so whoever creates the binding must pass
     * views already found in the inflated layout. getRoot then returns this same root instance on
     * every call.
     */
    public AvatarListBinding(
            ConstraintLayout rootView, Guideline guideline, MaterialButton button,
            ShapeableImageView avatar, RecyclerView list, TextView titleText,
            TextView subtitleText) {
        this.rootView = rootView;
        this.button = button;
        this.avatar = avatar;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
