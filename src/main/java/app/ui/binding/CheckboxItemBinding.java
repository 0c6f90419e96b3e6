/*
 * Holds the icon, the MaterialCheckBox and the label of a checkbox row, so code that fills the row
 * can set them directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckboxItemBinding implements ViewBinding {
    /**
     * Typed as plain View rather than as a layout class, so the binding accepts any kind of root
     * container.
     */
    public final View rootView;
    public final AppCompatImageView iconView;
    public final MaterialCheckBox checkBox;
    public final AppCompatTextView labelText;

    public CheckboxItemBinding(View rootView, AppCompatImageView iconView,
                               MaterialCheckBox checkBox, AppCompatTextView labelText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.checkBox = checkBox;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
