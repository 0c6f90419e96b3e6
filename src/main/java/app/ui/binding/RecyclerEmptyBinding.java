/*
 * Holds a RecyclerView together with an EmptyView, a list container, a content layout, an action
 * button, and header and subtitle texts under a ConstraintLayout root. The constructor gets all
 * views already found, including an image and a title text, and assigns the rest from the
 * same-named arguments without checks; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import learn.english.lango.utils.widgets.EmptyView;

public final class RecyclerEmptyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton actionButton;
    public final ConstraintLayout contentLayout;
    /**
     * emptyView and recyclerView are separate fields, so each can be shown or hidden
     * independently.
     */
    public final EmptyView emptyView;
    public final LinearLayout listContainer;
    public final RecyclerView recyclerView;
    /**
     * This is a MaterialTextView, while subtitleText is an AppCompatTextView.
     */
    public final MaterialTextView headerText;
    public final AppCompatTextView subtitleText;

    public RecyclerEmptyBinding(ConstraintLayout rootView, MaterialButton actionButton,
                                ConstraintLayout contentLayout, EmptyView emptyView,
                                AppCompatImageView imageView, LinearLayout listContainer,
                                RecyclerView recyclerView, MaterialTextView headerText,
                                AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
