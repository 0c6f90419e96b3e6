/*
 * Inflates the vibration-settings row and checks that both the switch and the title are present
 * before building the binding. The lookups sit inline in inflate inside a labelled block. Each
 * failure breaks out with id still set to the view that failed, and the code after the block turns
 * that id into the message. There is no separate bind method, so only inflate can build an
 * instance from a layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import learn.english.lango.huawei.R;

/**
 * Holds a SwitchMaterial toggle under a ConstraintLayout root, stored as passed with no null
 * check.
 */
public final class ItemSettingsVibrationBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final SwitchMaterial smVibration;

    public ItemSettingsVibrationBinding(ConstraintLayout rootView, SwitchMaterial toggle, AppCompatTextView title) {
        this.rootView = rootView;
        this.smVibration = toggle;
    }

    /**
     * The return type is View, not ConstraintLayout, so callers that need the layout type must
     * read rootView.
     */
    @Override
    public View getRoot() {
        return rootView;
    }


    /**
     * Binding for R.layout.item_settings_vibration: the switch and its title. The first view
     * missing ends the lookup with a NullPointerException naming its resource.
     */
    public static ItemSettingsVibrationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_settings_vibration, parent, false);
        // The row is attached before the lookups, so if a view is missing, the exception comes
        // after the row is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // id holds the view being looked up, so after a break it names the one that was missing.
        int id;
        missingId: {
            id = R.id.smVibration;
            SwitchMaterial smVibration = (SwitchMaterial) root.findViewById(id);
            if (smVibration == null) {
                // The break skips the rest of the block and goes straight to the throw below.
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) root.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Normal exit: returning from inside the block skips the throw entirely.
            return new ItemSettingsVibrationBinding((ConstraintLayout) root, smVibration, tvTitle);
        }
        // Reached only through a break, with id set to the first lookup that failed.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
