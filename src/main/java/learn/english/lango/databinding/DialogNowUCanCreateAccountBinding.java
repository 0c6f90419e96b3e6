/*
 * Gives typed access to the views of a dialog layout that holds two buttons, a close icon and a
 * KonfettiView. bind looks up each of the four children under the given root and stops at the
 * first one absent. Only when all four are found does it pass them, with the root, to the
 * constructor, which stores them as final fields.
 */
package learn.english.lango.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import nl.dionsegijn.konfetti.KonfettiView;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.dialog_now_u_can_create_account.
 */
public final class DialogNowUCanCreateAccountBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton btnCreateAccount;

    public final MaterialButton btnLater;

    public final AppCompatImageView ivClose;

    public final KonfettiView konfettiView;

    public DialogNowUCanCreateAccountBinding(ConstraintLayout rootView,
            MaterialButton btnCreateAccount, MaterialButton btnLater, AppCompatImageView ivClose,
            KonfettiView konfettiView) {
        this.rootView = rootView;
        this.btnCreateAccount = btnCreateAccount;
        this.btnLater = btnLater;
        this.ivClose = ivClose;
        this.konfettiView = konfettiView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each view by id in a fixed order; the first one missing ends the lookup with a
     * NullPointerException naming its resource.
     */
    public static DialogNowUCanCreateAccountBinding bind(View root) {
        int id;
        // Leaving this block by break means one lookup failed; id still holds that lookup's
        // resource id, which the code after the block reports.
        missingId: {
            id = R.id.btnCreateAccount;
            MaterialButton btnCreateAccount = (MaterialButton) root.findViewById(id);
            if (btnCreateAccount == null) {
                break missingId;
            }

            id = R.id.btnLater;
            MaterialButton btnLater = (MaterialButton) root.findViewById(id);
            if (btnLater == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = (AppCompatImageView) root.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.konfettiView;
            // The cast is checked at run time: a view with this id but of another class throws
            // ClassCastException here and never reaches the null check.
            KonfettiView konfettiView = (KonfettiView) root.findViewById(id);
            if (konfettiView == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; any other type throws ClassCastException
            // after all four lookups have succeeded.
            return new DialogNowUCanCreateAccountBinding((ConstraintLayout) root, btnCreateAccount,
                    btnLater, ivClose, konfettiView);
        }
        // Reached only through a break; the name comes from the root's Resources, so the message
        // shows the id's resource name instead of a number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
