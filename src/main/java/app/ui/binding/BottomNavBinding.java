package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Fields cover only the ConstraintLayout root and the BottomNavigationView, stored as passed with
 * no null checks.
 */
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

}
