/*
 * Binds a layout made of a source LinearLayout, a target LinearLayout and a title text by finding
 * each one under its resource id in an already inflated root. bind checks the three in order and
 * builds the binding only when all of them exist; otherwise it throws NullPointerException naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

public final class MatchItemsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout llItemsSource;
    public final LinearLayout llItemsTarget;
    public final AppCompatTextView tvPelteVioTitle;

    public MatchItemsBinding(ConstraintLayout rootView, LinearLayout itemsSourceLayout,
                             LinearLayout itemsTargetLayout, AppCompatTextView matchTitleView) {
        this.rootView = rootView;
        this.llItemsSource = itemsSourceLayout;
        this.llItemsTarget = itemsTargetLayout;
        this.tvPelteVioTitle = matchTitleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MatchItemsBinding bind(View root) {
        // Tracks the id being checked, so the failure message names the view that was missing.
        int id;
        id = R.id.llItemsSource;
        LinearLayout sourceLayout = root.findViewById(id);
        if (sourceLayout != null) {
            id = R.id.llItemsTarget;
            LinearLayout targetLayout = root.findViewById(id);
            if (targetLayout != null) {
                id = R.id.tvPelteVioTitle;
                AppCompatTextView title = root.findViewById(id);
                if (title != null) {
                    // The cast throws ClassCastException if the root is not a ConstraintLayout.
                    return new MatchItemsBinding((ConstraintLayout) root, sourceLayout,
                            targetLayout, title);
                }
            }
        }
        String message = "Missing required view with ID: ";
        // For example, if llItemsSource is present but llItemsTarget is absent, id stays at
        // R.id.llItemsTarget and that resource's name ends the message.
        throw new NullPointerException(message.concat(root.getResources().getResourceName(id)));
    }
}
