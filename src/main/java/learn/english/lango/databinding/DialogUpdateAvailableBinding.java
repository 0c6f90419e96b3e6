/*
 * Holds typed references into the update-available dialog layout: a not-now button, an update
 * button and a close icon. bind fetches the three ids under the given root one after another and
 * jumps to a single NullPointerException path when any is absent. Otherwise it builds the holder
 * around the root, which getRoot later returns.
 */
package learn.english.lango.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.dialog_update_available.
 */
public final class DialogUpdateAvailableBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton btnNotNow;

    public final MaterialButton btnUpdate;

    public final AppCompatImageView ivClose;

    public DialogUpdateAvailableBinding(ConstraintLayout rootView, MaterialButton btnNotNow,
            MaterialButton btnUpdate, AppCompatImageView ivClose) {
        this.rootView = rootView;
        this.btnNotNow = btnNotNow;
        this.btnUpdate = btnUpdate;
        this.ivClose = ivClose;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each view by id in a fixed order; the first one missing ends the lookup with a
     * NullPointerException naming its resource.
     */
    public static DialogUpdateAvailableBinding bind(View root) {
        int id;
        // Any break lands just past this block, where the current id is reported.
        missingId: {
            id = R.id.btnNotNow;
            MaterialButton btnNotNow = (MaterialButton) root.findViewById(id);
            if (btnNotNow == null) {
                break missingId;
            }

            id = R.id.btnUpdate;
            MaterialButton btnUpdate = (MaterialButton) root.findViewById(id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = (AppCompatImageView) root.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // The root is stored as a ConstraintLayout, so a root view of another class fails with
            // ClassCastException.
            return new DialogUpdateAvailableBinding((ConstraintLayout) root, btnNotNow, btnUpdate,
                    ivClose);
        }
        // Resolving the name needs the root's Resources; the message then names the resource
        // instead of showing a bare number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
