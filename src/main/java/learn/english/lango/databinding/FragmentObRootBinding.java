/*
 * Binds the onboarding root layout: a ConstraintLayout root, a back image, a
 * FragmentContainerView, a ProgressBar, a toolbar ConstraintLayout and a FrameLayout progress
 * view. bind looks up the five children inside a labeled block that breaks out at the first
 * missing one. It then reports that view's resource name. The constructor and every field are
 * public, so callers can also build the binding from views they hold, or read the root directly.
 */
package learn.english.lango.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_ob_root.
 */
public final class FragmentObRootBinding implements ViewBinding {
    /**
     * Public, and getRoot returns it only as View, so this field is the way to get the root as a
     * ConstraintLayout without a cast.
     */
    public final ConstraintLayout rootView;

    public final AppCompatImageView ivBack;

    public final FragmentContainerView navContainerObRoot;

    public final ProgressBar pbObProgress;

    public final ConstraintLayout toolbar;

    public final FrameLayout viewProgress;

    public FragmentObRootBinding(ConstraintLayout rootView, AppCompatImageView ivBack,
            FragmentContainerView navContainerObRoot, ProgressBar pbObProgress,
            ConstraintLayout toolbar, FrameLayout viewProgress) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.navContainerObRoot = navContainerObRoot;
        this.pbObProgress = pbObProgress;
        this.toolbar = toolbar;
        this.viewProgress = viewProgress;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each view by id in a fixed order; the first one missing ends the lookup with a
     * NullPointerException naming its resource.
     */
    public static FragmentObRootBinding bind(View root) {
        // After a break, id holds the id that failed: with viewProgress missing, four lookups
        // succeed and id stays R.id.viewProgress.
        int id;
        missingId: {
            id = R.id.ivBack;
            // If a view with this id exists but has another class, the cast throws
            // ClassCastException before the null check is reached.
            AppCompatImageView ivBack = (AppCompatImageView) root.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.navContainerObRoot;
            FragmentContainerView navContainerObRoot = (FragmentContainerView) root.findViewById(id);
            if (navContainerObRoot == null) {
                break missingId;
            }

            id = R.id.pbObProgress;
            ProgressBar pbObProgress = (ProgressBar) root.findViewById(id);
            if (pbObProgress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = (ConstraintLayout) root.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewProgress;
            FrameLayout viewProgress = (FrameLayout) root.findViewById(id);
            if (viewProgress == null) {
                break missingId;
            }

            // The root cast runs only once all five children are found, so a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new FragmentObRootBinding((ConstraintLayout) root, ivBack, navContainerObRoot,
                    pbObProgress, toolbar, viewProgress);
        }
        // getResourceName turns the failed id into its full package:type/entry name for the
        // exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
