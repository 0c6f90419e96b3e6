/*
 * Forwards clicks on a lesson summary word row to the adapter's onItemClickListener with the
 * LessonItem from argument. Id 0 passes only the item's text to onTextClicked, and id 1 passes the
 * whole item to onItemClicked.
 */
package unnamed;

import android.view.View;

import app.lesson.summary.LessonSummaryAdapter;
import courses.summary.lessonitem.LessonItem;

public final class ClickDispatcher implements View.OnClickListener {
    // selects which of the two click handlers runs
    public final int id;
    public final Object target;
    public final Object argument;

    public ClickDispatcher(int i, Object obj, Object obj2) {
        this.id = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                ((LessonSummaryAdapter.WordViewHolder) this.target).adapter.onItemClickListener.onItemClicked((LessonItem) this.argument);
                return;
            }
            // Other ids throw a NullPointerException, since throwing null raises one.
            throw null;
        }
        ((LessonSummaryAdapter.WordViewHolder) this.target).adapter.onItemClickListener.onTextClicked(((LessonItem) this.argument).text);
    }
}
