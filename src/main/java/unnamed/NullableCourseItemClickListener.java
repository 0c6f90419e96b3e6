/*
 * Forwards a click on a ContentListAdapter row to the adapter's optional callbacks, passing item
 * as Content; kind 0 calls onItemClick and kind 1 calls onBookmarkClick.
 */
package unnamed;

import android.view.View;

import app.content.model.Content;
import app.shared.core.presentation.tabs.content.list.ContentListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NullableCourseItemClickListener implements View.OnClickListener {

    /** 0 = item click, 1 = bookmark click */
    public final int kind;
    public final Object owner;
    public final Object item;

    public NullableCourseItemClickListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                // Any other kind throws a NullPointerException.
                throw null;
            }
            Function1 onBookmarkClick = ((ContentListAdapter.ContentItemViewHolder) this.owner).adapter.onBookmarkClick;
            // Either callback may be null, and the click then does nothing. The returned value is
            // cast to Unit, so a callback that returns anything else throws a ClassCastException.
            if (onBookmarkClick != null) {
                Unit unit = (Unit) onBookmarkClick.invoke((Content) this.item);
            }
            return;
        }
        Function1 onItemClick = ((ContentListAdapter.ContentItemViewHolder) this.owner).adapter.onItemClick;
        if (onItemClick != null) {
            Unit unit = (Unit) onItemClick.invoke((Content) this.item);
        }
    }
}
