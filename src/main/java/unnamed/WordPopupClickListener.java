/*
 * Handles clicks inside the WordPopupView held in target through the view's optional
 * ActionsListener. Id 0 calls onActionClicked, and id 1 passes the word of the popup's currentWord
 * to onWordClicked.
 */
package unnamed;

import android.view.View;

import app.content.model.WordWithFormsAndStatus;
import learn.english.lango.presentation.reader.widget.WordPopupView;

public final class WordPopupClickListener implements View.OnClickListener {
    // selects which of the two click handlers runs
    public final int id;
    public final Object target;

    public WordPopupClickListener(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WordPopupView.ActionsListener actionsListener;
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                WordPopupView wordPopupView = (WordPopupView) this.target;
                WordWithFormsAndStatus wordWithFormsAndStatus = wordPopupView.currentWord;
                // The click is ignored when no word is shown or no listener is set; both are read
                // at click time rather than captured at construction.
                if (wordWithFormsAndStatus != null && (actionsListener = wordPopupView.getActionsListener()) != null) {
                    actionsListener.onWordClicked(wordWithFormsAndStatus.getWord());
                }
            } else {
                // Any id other than 0 or 1 throws a NullPointerException here.
                throw null;
            }
        } else {
            WordPopupView.ActionsListener actionsListener2 = ((WordPopupView) this.target).getActionsListener();
            if (actionsListener2 != null) {
                actionsListener2.onActionClicked();
            }
        }
    }
}
