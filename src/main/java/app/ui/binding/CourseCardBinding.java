/*
 * Holds the views of a card rooted in a FrameLayout: an action button, an icon, and title and
 * subtitle text, all passed in already resolved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class CourseCardBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final MaterialButton button;

    public final AppCompatImageView icon;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    /**
     * Assigns each argument to the field with the same role, without checks. getRoot returns the
     * FrameLayout passed here.
     */
    public CourseCardBinding(
            FrameLayout rootView, MaterialButton button, AppCompatImageView icon,
            AppCompatTextView title, AppCompatTextView subtitle) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
