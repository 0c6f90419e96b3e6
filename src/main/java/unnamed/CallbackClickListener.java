/*
 * Forwards a click on a library category row to the owning adapter's callbacks and passes them the
 * Content held in argument. Id 0 calls onItemClick and id 1 calls onBookmarkClick.
 */
package unnamed;

import android.view.View;

import app.content.model.Content;
import library.category.adapter.LibraryCategoryAdapter;

public final class CallbackClickListener implements View.OnClickListener {
    // selects which of the two click handlers runs
    public final int id;
    public final Object target;
    public final Object argument;

    public CallbackClickListener(int i, Object obj, Object obj2) {
        this.id = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                ((LibraryCategoryAdapter.LibraryCategoryViewHolder) this.target).adapter.onBookmarkClick.invoke((Content) this.argument);
                return;
            }
            // Ids other than 0 and 1 throw a NullPointerException, and target must be the row's
            // view holder or the cast fails.
            throw null;
        }
        ((LibraryCategoryAdapter.LibraryCategoryViewHolder) this.target).adapter.onItemClick.invoke((Content) this.argument);
    }
}
