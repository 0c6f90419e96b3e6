/*
 * Wraps an inflated confirmation-dialog view tree and gives callers typed references to its two
 * buttons and two text views, so they need no repeated lookups. bind does the work: it searches
 * the given root for each child id, and it builds the holder only when all four are present. The
 * constructor just stores what it is given, and getRoot returns the same view that was passed to
 * bind.
 */
package learn.english.lango.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.dialog_confirmation.
 */
public final class DialogConfirmationBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton btnNegative;

    public final MaterialButton btnPositive;

    /**
     * bind passes the root itself here, so dialogRoot and rootView are the same ConstraintLayout
     * object, not a child found by id.
     */
    public final ConstraintLayout dialogRoot;

    public final AppCompatTextView tvDescription;

    public final AppCompatTextView tvTitle;

    public DialogConfirmationBinding(ConstraintLayout rootView, MaterialButton btnNegative,
            MaterialButton btnPositive, ConstraintLayout dialogRoot,
            AppCompatTextView tvDescription, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.dialogRoot = dialogRoot;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each view by id in a fixed order; the first one missing ends the lookup with a
     * NullPointerException naming its resource.
     */
    public static DialogConfirmationBinding bind(View root) {
        // Holds the id being sought at each step, so after a break it still names the view that
        // was not found.
        int id;
        // A break from this labeled block skips the return and falls through to the throw below;
        // e.g. if btnNegative is found but btnPositive is not, id ends as R.id.btnPositive.
        missingId: {
            id = R.id.btnNegative;
            MaterialButton btnNegative = (MaterialButton) root.findViewById(id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            MaterialButton btnPositive = (MaterialButton) root.findViewById(id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = (AppCompatTextView) root.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) root.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting root throws ClassCastException if the layout's top view is not a
            // ConstraintLayout, even when every child was found.
            return new DialogConfirmationBinding((ConstraintLayout) root, btnNegative, btnPositive,
                    (ConstraintLayout) root, tvDescription, tvTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
