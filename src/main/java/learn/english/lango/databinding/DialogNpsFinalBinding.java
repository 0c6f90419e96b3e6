/*
 * Collects the views of the final NPS dialog layout: a finish button, an EmailFieldView and a text
 * view. bind checks the three ids in turn under the given root and constructs the holder only when
 * all of them exist. Any gap ends in a NullPointerException that names the absent id.
 */
package learn.english.lango.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import learn.english.lango.utils.widgets.input.EmailFieldView;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.dialog_nps_final.
 */
public final class DialogNpsFinalBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton btnFinish;

    /**
     * Typed as the app's own EmailFieldView, so the view with id etEmail must be that class or a
     * subclass, or the cast in bind fails.
     */
    public final EmailFieldView etEmail;

    public final AppCompatTextView tvEmailTitle;

    public DialogNpsFinalBinding(ConstraintLayout rootView, MaterialButton btnFinish,
            EmailFieldView etEmail, AppCompatTextView tvEmailTitle) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.etEmail = etEmail;
        this.tvEmailTitle = tvEmailTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each view by id in a fixed order; the first one missing ends the lookup with a
     * NullPointerException naming its resource.
     */
    public static DialogNpsFinalBinding bind(View root) {
        // Carries the last id looked up; the throw after the block relies on it to name the
        // missing view.
        int id;
        missingId: {
            id = R.id.btnFinish;
            MaterialButton btnFinish = (MaterialButton) root.findViewById(id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.etEmail;
            EmailFieldView etEmail = (EmailFieldView) root.findViewById(id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.tvEmailTitle;
            AppCompatTextView tvEmailTitle = (AppCompatTextView) root.findViewById(id);
            if (tvEmailTitle == null) {
                break missingId;
            }

            // The order of lookups matters only for the message: if both etEmail and tvEmailTitle
            // are absent, only etEmail is reported.
            return new DialogNpsFinalBinding((ConstraintLayout) root, btnFinish, etEmail,
                    tvEmailTitle);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
