/*
 * Keeps the views of a header as final fields: two icons, a progress bar and a linear content
 * layout, all inside a constraint layout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderBinding2 implements ViewBinding {
    public final LinearLayout contentLayout;
    public final ConstraintLayout rootView;
    public final AppCompatImageView iconEnd;
    public final AppCompatImageView iconStart;
    public final ProgressBar progressBar;

    public ProfileHeaderBinding2(ConstraintLayout rootView, AppCompatImageView iconStart, AppCompatImageView iconEnd,
                                  FragmentContainerView avatarFragment, ProgressBar progressBar, LinearLayout contentLayout) {
        // Only the views stored here are reachable through the binding; each is assigned as
        // passed, with no check that it lies under rootView.
        this.rootView = rootView;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
