/*
 * Forwards a click on a featured content item to the callbacks of the FeaturedItemAdapter that
 * owns the holder, passing the item as Content; kind 0 invokes onContentClick and kind 1 invokes
 * onBookmarkClick.
 */
package unnamed;

import android.view.View;

import app.content.model.Content;
import app.library.content.FeaturedItemAdapter;

public final class CourseItemClickListener implements View.OnClickListener {

    /** 0 = content click, 1 = bookmark click */
    public final int kind;
    public final Object owner;
    public final Object item;

    public CourseItemClickListener(int kind, Object owner, Object item) {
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
            ((FeaturedItemAdapter.FeaturedItemHolder) this.owner).adapter.onBookmarkClick
                    .invoke((Content) this.item);
            return;
        }
        ((FeaturedItemAdapter.FeaturedItemHolder) this.owner).adapter.onContentClick
                .invoke((Content) this.item);
    }
}
