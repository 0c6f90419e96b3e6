/*
 * Wraps a ConstraintLayout screen that hosts a bottom navigation bar and exposes the root and the
 * bar. The static bind method finds every required child by id before it builds the binding. A
 * layout that lacks one of them fails at bind time rather than at first use.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import learn.english.lango.huawei.R;

public final class BottomNavBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final BottomNavigationView bottomNavigation;

    public BottomNavBinding(
            ConstraintLayout rootView, BottomNavigationView bottomNavigation, View guideline,
            FragmentContainerView fragment) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds R.layout.fragment_home: looks up each view by id in a fixed order; the first one missing
     * ends the lookup with a NullPointerException naming its resource.
     */
    public static BottomNavBinding bind(View root) {
        int id;
        // The labeled block lets each failed lookup jump past the return to the shared throw
        // below. id always holds the id tried last, so the message names the view that was
        // missing. The cast on the return also needs the root to be a ConstraintLayout.
        missingId: {
            id = R.id.bottomNavigation;
            BottomNavigationView bottomNavigation = (BottomNavigationView) root.findViewById(id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.guideline;
            View guideline = root.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.navHostContainerHome;
            FragmentContainerView navHostContainerHome = (FragmentContainerView) root.findViewById(id);
            if (navHostContainerHome == null) {
                break missingId;
            }

            return new BottomNavBinding((ConstraintLayout) root, bottomNavigation, guideline,
                    navHostContainerHome);
        }
        // getResourceName turns the int id into package:id/entry form, so a missing guideline
        // gives a message ending in id/guideline.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
