/*
 * Turns a click on a vocabulary row into a VocabularyAction offered to the events of the
 * VocabularyAdapter that owns the row, wrapping the row's VocabularyItem.
 */
package unnamed;

import android.view.View;

import app.library.state.VocabularyAction;
import app.vocabulary.adapter.VocabularyAdapter;
import learn.english.lango.domain.model.vocabulary.VocabularyItem;

public final class VocabularyItemClickListener implements View.OnClickListener {

    /** 0 = learn action, 1 = revise action */
    public final int kind;
    /**
     * Must be a VocabularyAdapter.VocabularyViewHolder; its adapter field is read on every click,
     * so the action goes to the holder's adapter at that moment.
     */
    public final Object owner;
    public final Object vocabularyItem;

    public VocabularyItemClickListener(int kind, Object owner, Object vocabularyItem) {
        this.kind = kind;
        this.owner = owner;
        this.vocabularyItem = vocabularyItem;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                // Any other kind throws a NullPointerException.
                throw null;
            }
            ((VocabularyAdapter.VocabularyViewHolder) this.owner).adapter.events
                    .offer(new VocabularyAction.ReviseAction((VocabularyItem) this.vocabularyItem));
            // The result of offer is not checked.
            return;
        }
        ((VocabularyAdapter.VocabularyViewHolder) this.owner).adapter.events
                .offer(new VocabularyAction.LearnAction((VocabularyItem) this.vocabularyItem));
    }
}
