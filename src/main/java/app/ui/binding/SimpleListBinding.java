/*
 * Holds a button, a recycler list and a title text under a ConstraintLayout root that getRoot
 * returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SimpleListBinding implements ViewBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView textTitle;

    /**
     * textSubtitle and textTitle are adjacent TextView arguments; the last argument becomes
     * textTitle.
     */
    public SimpleListBinding(@NonNull ConstraintLayout root,
                             @NonNull Button button, @NonNull RecyclerView recycler,
                             @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
        this.rootLayout = root;
        this.button = button;
        this.recycler = recycler;
        this.textTitle = textTitle;
    }

    /**
     * Final root field, assigned by the constructor above.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
