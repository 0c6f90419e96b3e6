package unnamed;

import android.view.View;

import app.auth.form.NavigationTarget;
import learn.english.lango.presentation.auth.sign_in.SignInFragment;

/**
 * Handles the close button of a SignInFragment; both kinds log "close" through the sign-in view
 * model and then leave the screen.
 */
public final class SignInCloseClickListener implements View.OnClickListener {

    public final int kind;
    public final Object fragment;

    public SignInCloseClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 always goes back, while kind 1 checks the fragment state first.
        if (this.kind != 0) {
            if (this.kind != 1) {
                // Any other kind throws a NullPointerException.
                throw null;
            }
            ((SignInFragment) fragment).getSignInViewModel().track("close");
            // In the PasswordReset state, closing posts NavigationTarget.Close to the auth view
            // model instead of pressing back.
            if (((SignInFragment) fragment).getState() == SignInFragment.State.PasswordReset) {
                ((SignInFragment) fragment).getAuthViewModel().navigationTarget.setValue(NavigationTarget.Close);
            } else {
                ((SignInFragment) fragment).requireActivity().onBackPressed();
            }
            return;
        }
        ((SignInFragment) fragment).getSignInViewModel().track("close");
        ((SignInFragment) fragment).requireActivity().onBackPressed();
    }
}
