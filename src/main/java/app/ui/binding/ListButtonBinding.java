/*
 * Keeps the button and the LinearLayout list container of a layout whose root is a
 * ConstraintLayout; the constructor also accepts title, subtitle and caption views. getRoot
 * supplies the root for ViewBinding, and each field is assigned straight from its argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ListButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton button;
    public final LinearLayout listLayout;

    public ListButtonBinding(ConstraintLayout rootView, MaterialButton button,
                             LinearLayout listLayout, AppCompatTextView titleText,
                             AppCompatTextView subtitleText, AppCompatTextView captionText) {
        this.rootView = rootView;
        this.button = button;
        this.listLayout = listLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
