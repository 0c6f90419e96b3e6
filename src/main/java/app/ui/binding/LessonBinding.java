/*
 * Holds the root of a lesson item layout, its MaterialButton and an inner ConstraintLayout
 * container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LessonBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final MaterialButton button;

    public final ConstraintLayout container;

    /**
     * Among the button-named arguments, the button field holds button3, the MaterialButton; the
     * two LinearLayouts are different views. container is distinct from rootView, and getRoot
     * returns rootView.
     */
    public LessonBinding(
            ConstraintLayout rootView, LinearLayout button1, LinearLayout button2,
            MaterialButton button3, AppCompatImageView icon, ConstraintLayout container,
            Guideline guideline, AppCompatTextView title) {
        this.rootView = rootView;
        this.button = button3;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
