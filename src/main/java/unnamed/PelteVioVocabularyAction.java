/*
 * Offers a VocabularyItem to one of a training PelteVioFragment's click queues when invoked: kind
 * 0 goes to targetClicks and kind 1 to sourceClicks.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import learn.english.lango.domain.model.vocabulary.VocabularyItem;
import learn.english.lango.presentation.training.match_five.PelteVioFragment;

public final class PelteVioVocabularyAction extends Lambda implements Function0 {

    public final int kind;
    /**
     * Must be a VocabularyItem, and fragment must be the PelteVioFragment from the training
     * package rather than the lesson one.
     */
    public final Object vocabularyItem;
    public final Object fragment;

    public PelteVioVocabularyAction(int kind, Object vocabularyItem, Object fragment) {
        super(0);

        this.kind = kind;
        this.vocabularyItem = vocabularyItem;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (kind != 0) {
            if (kind != 1) {
                // Any other kind throws a NullPointerException.
                throw null;
            }
            ((PelteVioFragment) fragment).sourceClicks.offer((VocabularyItem) vocabularyItem);
            // The result of offer is not checked, and Unit is returned either way.
            return Unit.INSTANCE;
        }
        ((PelteVioFragment) fragment).targetClicks.offer((VocabularyItem) vocabularyItem);
        return Unit.INSTANCE;
    }
}
