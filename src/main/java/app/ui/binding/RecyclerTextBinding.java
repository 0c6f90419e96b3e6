/*
 * Pairs a RecyclerView with a title text and a subtitle text inside a ConstraintLayout root. The
 * constructor copies each argument into the field of the same name, with no lookup or null check,
 * and getRoot returns the root for the ViewBinding contract.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public RecyclerTextBinding(ConstraintLayout rootView, RecyclerView recyclerView,
                               AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
