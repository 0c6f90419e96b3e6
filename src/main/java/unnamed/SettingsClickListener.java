/*
 * Dispatches a settings-screen click for a SettingsFragment by kind: the retry path goes through
 * the parent view model, and the login path opens a dialog on the parent fragment manager.
 */
package unnamed;

import android.view.View;

import app.auth.dialog.LoginExitDialog;
import app.home.events.HomeEvent;
import learn.english.lango.presentation.home.settings.SettingsFragment;

public final class SettingsClickListener implements View.OnClickListener {

    /** 0 = send retry event, 1 = show the dialog for logging in to an existing account */
    public final int kind;
    public final Object fragment;

    public SettingsClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                // Any other kind throws a NullPointerException.
                throw null;
            }
            // A new dialog is built on each click, and the tag lets the parent fragment manager
            // find it again.
            new LoginExitDialog().show(((SettingsFragment) fragment).getParentFragmentManager(), "login_in_existing_acc_dlg");
            return;
        }
        ((SettingsFragment) fragment).getParentViewModel().sendEvent(HomeEvent.RetryEvent.INSTANCE);
    }
}
