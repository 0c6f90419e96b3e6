/*
 * Forwards a click on a content item held by a ContentItemAdapter.ContentItemHolder to one of that
 * adapter's callbacks, passing the item as Content; kind 0 invokes onContentClick and kind 1
 * invokes onBookmarkClick.
 */
package unnamed;

import android.view.View;

import app.content.model.Content;
import app.shared.core.presentation.tabs.content.main.adapters.ContentItemAdapter;

public final class CourseItemActionClickListener implements View.OnClickListener {

    /** 0 = content click, 1 = bookmark click */
    public final int kind;
    public final Object owner;
    public final Object item;

    public CourseItemActionClickListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                // Any other kind throws a NullPointerException when clicked.
                throw null;
            }
            ((ContentItemAdapter.ContentItemHolder) this.owner).adapter.onBookmarkClick
                    .invoke((Content) this.item);
            return;
        }
        ((ContentItemAdapter.ContentItemHolder) this.owner).adapter.onContentClick
                .invoke((Content) this.item);
    }
}
