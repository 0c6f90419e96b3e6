/*
 * Gives typed access to the word-options dialog's two image views and two text views, found by
 * bind under a ConstraintLayout root that also stays reachable through the public rootView field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.dialog_word_options.
 */
public final class DialogWordOptionsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView ivDelete;

    public final AppCompatImageView ivToLearn;

    public final AppCompatTextView tvIKnow;

    public final AppCompatTextView tvText;

    /**
     * Public, so code can build a binding from views it already holds, skipping bind and its
     * checks.
     */
    public DialogWordOptionsBinding(ConstraintLayout rootView, AppCompatImageView ivDelete,
            AppCompatImageView ivToLearn, AppCompatTextView tvIKnow, AppCompatTextView tvText) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivToLearn = ivToLearn;
        this.tvIKnow = tvIKnow;
        this.tvText = tvText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each view by id in a fixed order; the first one missing ends the lookup with a
     * NullPointerException naming its resource.
     */
    public static DialogWordOptionsBinding bind(View root) {
        // Set before each lookup so that, once the block is left by a break, it names the view
        // that lookup missed; the order is ivDelete, ivToLearn, tvIKnow, then tvText.
        int id;
        missingId: {
            id = R.id.ivDelete;
            AppCompatImageView ivDelete = (AppCompatImageView) root.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivToLearn;
            AppCompatImageView ivToLearn = (AppCompatImageView) root.findViewById(id);
            if (ivToLearn == null) {
                break missingId;
            }

            id = R.id.tvIKnow;
            AppCompatTextView tvIKnow = (AppCompatTextView) root.findViewById(id);
            if (tvIKnow == null) {
                break missingId;
            }

            id = R.id.tvText;
            AppCompatTextView tvText = (AppCompatTextView) root.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            // Reached only if none of the four lookups failed; a root of any class other than
            // ConstraintLayout throws ClassCastException here.
            return new DialogWordOptionsBinding((ConstraintLayout) root, ivDelete, ivToLearn,
                    tvIKnow, tvText);
        }
        // Turns the remembered id into its full resource name, so a missing tvIKnow is reported by
        // name rather than by number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
