package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout root and an inner FrameLayout content. Both share a type, so keep the two
 * apart when passing them.
 */
public final class FrameContentBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout content;

    public FrameContentBinding(FrameLayout rootView, FragmentContainerView fragment,
                                FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
