/*
 * Handles clicks inside the SentencePopupView held in target through the view's optional
 * ActionsListener. Id 0 calls onActionClicked, and id 1 passes the view's current sentence to
 * onSentenceClicked.
 */
package unnamed;

import android.view.View;

import learn.english.lango.presentation.reader.widget.SentencePopupView;

public final class SentencePopupClickListener implements View.OnClickListener {
    // selects which of the two click handlers runs
    public final int id;
    public final Object target;

    public SentencePopupClickListener(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SentencePopupView.ActionsListener actionsListener;
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                SentencePopupView sentencePopupView = (SentencePopupView) this.target;
                String str = sentencePopupView.sentence;
                // Nothing happens when no sentence is set or no listener is attached; both are
                // read on each click, so later changes are seen.
                if (str != null && (actionsListener = sentencePopupView.getActionsListener()) != null) {
                    actionsListener.onSentenceClicked(str);
                }
            } else {
                // Other ids throw a NullPointerException.
                throw null;
            }
        } else {
            SentencePopupView.ActionsListener actionsListener2 = ((SentencePopupView) this.target).getActionsListener();
            if (actionsListener2 != null) {
                actionsListener2.onActionClicked();
            }
        }
    }
}
