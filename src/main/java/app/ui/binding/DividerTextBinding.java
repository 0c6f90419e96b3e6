/*
 * Pairs a text view with a divider view under a plain View root; the constructor stores the three
 * references as given and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class DividerTextBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatTextView textView;
    public final View dividerView;

    public DividerTextBinding(View rootView, AppCompatTextView textView, View dividerView) {
        this.rootView = rootView;
        this.textView = textView;
        this.dividerView = dividerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
