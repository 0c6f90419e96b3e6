/*
 * A check box, an icon and a label inside a LinearLayout, each stored once by the constructor;
 * getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxIconTextBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialCheckBox checkBox;

    /**
     * Holds the imageView argument under the name iconView.
     */
    @NonNull
    public final AppCompatImageView iconView;

    /**
     * Holds the textView argument unchanged.
     */
    @NonNull
    public final AppCompatTextView textView;

    public CheckBoxIconTextBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialCheckBox checkBox,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView textView
    )
    {
        this.root = root;
        this.checkBox = checkBox;
        this.iconView = imageView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() { return root; }
}
