/*
 * Holds the two buttons of the dialog_close_training layout, and its root, as fields. bind looks
 * both buttons up by id under a given root and passes them to the constructor; getRoot returns the
 * root. The fields are non-null only when the binding comes from bind, since the constructor
 * checks nothing.
 */
package learn.english.lango.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.dialog_close_training.
 */
public final class DialogCloseTrainingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton btnCloseTraining;

    public final MaterialButton btnContinueTraining;

    public DialogCloseTrainingBinding(ConstraintLayout rootView, MaterialButton btnCloseTraining,
            MaterialButton btnContinueTraining) {
        this.rootView = rootView;
        this.btnCloseTraining = btnCloseTraining;
        this.btnContinueTraining = btnContinueTraining;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each view by id in a fixed order; the first one missing ends the lookup with a
     * NullPointerException naming its resource.
     */
    public static DialogCloseTrainingBinding bind(View root) {
        int id;
        // Either break jumps past the return to the throw, with id still set to the button that
        // was not found.
        missingId: {
            id = R.id.btnCloseTraining;
            MaterialButton btnCloseTraining = (MaterialButton) root.findViewById(id);
            if (btnCloseTraining == null) {
                break missingId;
            }

            id = R.id.btnContinueTraining;
            MaterialButton btnContinueTraining = (MaterialButton) root.findViewById(id);
            if (btnContinueTraining == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException for any other root
            // type.
            return new DialogCloseTrainingBinding((ConstraintLayout) root, btnCloseTraining,
                    btnContinueTraining);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
