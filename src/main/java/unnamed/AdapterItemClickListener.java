/*
 * Routes a click on a course row to the item-click listener of the adapter that owns the row's
 * CourseViewHolder, passing the row's CourseUIWrapper; kind 0 calls onCourseClick and kind 1 calls
 * onCourseActionClick.
 */
package unnamed;

import android.view.View;

import app.courses.list.CourseListAdapter;
import app.courses.ui.CourseUIWrapper;

public final class AdapterItemClickListener implements View.OnClickListener {

    /** 0 = course click, 1 = course action click */
    public final int kind;
    /**
     * owner must be a CourseListAdapter.CourseViewHolder and item a CourseUIWrapper, because
     * onClick casts both on each click.
     */
    public final Object owner;
    public final Object item;

    public AdapterItemClickListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException, so a bad kind fails on
                // the first click rather than at construction.
                throw null;
            }
            ((CourseListAdapter.CourseViewHolder) this.owner).adapter
                    .itemClickListener
                    .onCourseActionClick((CourseUIWrapper) this.item);
            return;
        }
        ((CourseListAdapter.CourseViewHolder) this.owner).adapter
                .itemClickListener
                .onCourseClick((CourseUIWrapper) this.item);
    }
}
