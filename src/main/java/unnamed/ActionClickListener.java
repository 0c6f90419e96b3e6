/*
 * Routes a view click to the ConfirmationDialogFragment held in target: id 0 dismisses the dialog
 * and id 1 confirms it.
 */
package unnamed;

import android.view.View;

import d.a.a.b.ui.ConfirmationDialogFragment;

public final class ActionClickListener implements View.OnClickListener {
    // selects which of the two click handlers runs
    public final int id;
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                ((ConfirmationDialogFragment) this.target).onConfirm();
                return;
            }
            // Any id other than 0 or 1 ends here; throwing null raises a NullPointerException.
            throw null;
        }
        ((ConfirmationDialogFragment) this.target).dismissDialog();
    }
}
