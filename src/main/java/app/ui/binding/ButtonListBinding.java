/*
 * Holds the action button, the item list and the empty-state text of a list screen, all under a
 * ConstraintLayout root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ButtonListBinding implements ViewBinding {
    @NonNull
    public final Button buttonAction;
    @NonNull
    public final RecyclerView recyclerItems;
    @NonNull
    public final TextView textEmpty;

    /**
     * textDisplay and textEmpty are adjacent TextView arguments, so only their order tells them
     * apart; the last argument becomes textEmpty.
     */
    public ButtonListBinding(@NonNull ConstraintLayout root,
                             @NonNull Button buttonAction, @NonNull RecyclerView recyclerItems,
                             @NonNull TextView textDisplay, @NonNull TextView textEmpty) {
        this.rootLayout = root;
        this.buttonAction = buttonAction;
        this.recyclerItems = recyclerItems;
        this.textEmpty = textEmpty;
    }

    /**
     * Final root field placed after the constructor, which still assigns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
