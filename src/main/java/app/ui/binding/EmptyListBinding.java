/*
 * Holds a social list layout with a container, an EmptyView, a contacts image, a recycler list and
 * a title. It also exposes several of these views under a second set of field names. Each alias
 * field holds the same object as its counterpart, so they can be read interchangeably. getRoot
 * returns the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import learn.english.lango.utils.widgets.EmptyView;

public final class EmptyListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintSocial;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final AppCompatImageView imageViewContacts;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialTextView textTitle;

    /**
     * The argument order is root, social container, EmptyView, contacts image, recycler list, then
     * title.
     */
    public EmptyListBinding(@NonNull ConstraintLayout root,
                            @NonNull ConstraintLayout constraintSocial, @NonNull EmptyView emptyView,
                            @NonNull AppCompatImageView imageViewContacts, @NonNull RecyclerView recyclerView,
                            @NonNull MaterialTextView textTitle) {
        this.rootLayout = root;
        this.constraintSocial = constraintSocial;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.imageViewContacts = imageViewContacts;
        this.textTitle = textTitle;
        // The second set of names aliases the views rather than copying them. clCurrentCourse is
        // the constraintSocial view, so a visibility change through one name shows through the
        // other.
        this.clCurrentCourse = constraintSocial;
        // ivClose is the same AppCompatImageView as imageViewContacts.
        this.ivClose = imageViewContacts;
        this.rvCourses = recyclerView;
        // recyclerList is a third reference to the one RecyclerView, together with recyclerView
        // and rvCourses; an adapter set through any of them applies to all.
        this.recyclerList = recyclerView;
        // tvCurrentCourseTitle and textTitle are the same MaterialTextView.
        this.tvCurrentCourseTitle = textTitle;
    }

    /** The names the course list screen (R.layout.fragment_courses) reads the same views by. */
    @NonNull
    public final ConstraintLayout clCurrentCourse;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final RecyclerView rvCourses;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final MaterialTextView tvCurrentCourseTitle;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        // Returns the first argument; none of the alias fields holds this root.
        return rootLayout;
    }
}
