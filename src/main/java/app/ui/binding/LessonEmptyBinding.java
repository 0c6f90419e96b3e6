/*
 * Holds the views of a state with a title, an action button and a list, under a constraint layout
 * root returned by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LessonEmptyBinding implements ViewBinding {
    public final Button actionButton;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final TextView titleText;

    public LessonEmptyBinding(ConstraintLayout rootView, Button actionButton,
            RecyclerView recyclerView, TextView messageText, TextView titleText) {
        // The constructor only copies references and finds no views itself, so whoever builds the
        // binding must pass views from the matching layout.
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
