/*
 * Holds the check box and title of one option row in a user-field list; inflate builds the row and
 * looks up each view by id, and the first one not found ends it with an error.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import learn.english.lango.huawei.R;

public final class ItemUserFieldOptionBinding implements ViewBinding {
    public final MaterialCheckBox ivChecked;
    public final AppCompatTextView tvTitle;
    public final ConstraintLayout rootView;

    public ItemUserFieldOptionBinding(ConstraintLayout rootView, MaterialCheckBox checkBox, AppCompatTextView labelText) {
        this.rootView = rootView;
        this.ivChecked = checkBox;
        this.tvTitle = labelText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binding for R.layout.item_user_field_option: the check mark and the option title. The first
     * view missing ends the lookup with a NullPointerException naming its resource.
     */
    public static ItemUserFieldOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // so the views are looked up under it; it is added to the parent only when asked.
        View root = inflater.inflate(R.layout.item_user_field_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // A break jumps past the return to the throw below, with id still holding the view id that
        // failed.
        missingId: {
            id = R.id.ivChecked;
            MaterialCheckBox ivChecked = (MaterialCheckBox) root.findViewById(id);
            if (ivChecked == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) root.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs the layout's root element to be a ConstraintLayout.
            return new ItemUserFieldOptionBinding((ConstraintLayout) root, ivChecked, tvTitle);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
