/*
 * Holds a ConstraintLayout with an action button, a RecyclerView list and a subtitle text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button actionButton;

    public final RecyclerView list;

    public final TextView subtitle;

    /**
     * Stores the four references as given. No lookup happens here, so the creator must pass views
     * found in the matching layout.
     */
    public ProfileHeaderBinding(ConstraintLayout rootView, Button actionButton, RecyclerView list,
                                 TextView subtitle) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.list = list;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
