/*
 * Holds the views of the dialog_close_lesson layout as fields, so callers reach them without their
 * own lookups. bind finds each child of a given root by id and passes them, with the root, to the
 * constructor; getRoot returns that root. The constructor checks nothing, so the fields are
 * non-null only when the binding comes from bind.
 */
package learn.english.lango.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.dialog_close_lesson.
 */
public final class DialogCloseLessonBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton btnClose;

    public final MaterialButton btnContinue;

    public final AppCompatImageView ivCorgi;

    public final AppCompatTextView tvDescription;

    public final AppCompatTextView tvTitle;

    public DialogCloseLessonBinding(ConstraintLayout rootView, MaterialButton btnClose,
            MaterialButton btnContinue, AppCompatImageView ivCorgi, AppCompatTextView tvDescription,
            AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.ivCorgi = ivCorgi;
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
    public static DialogCloseLessonBinding bind(View root) {
        // Holds the id being looked up, so after a break it names the view that was missing.
        int id;
        // A failed lookup breaks out of this labelled block to the throw below; reaching the
        // return means all five views were found.
        missingId: {
            id = R.id.btnClose;
            MaterialButton btnClose = (MaterialButton) root.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            MaterialButton btnContinue = (MaterialButton) root.findViewById(id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.ivCorgi;
            AppCompatImageView ivCorgi = (AppCompatImageView) root.findViewById(id);
            if (ivCorgi == null) {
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

            // The root is cast to ConstraintLayout, so a root of another type fails with
            // ClassCastException instead of the missing-view error.
            return new DialogCloseLessonBinding((ConstraintLayout) root, btnClose, btnContinue,
                    ivCorgi, tvDescription, tvTitle);
        }
        // The message uses the id's full resource name, in package:type/entry form.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
