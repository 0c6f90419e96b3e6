/*
 * Wraps a FrameLayout root with one inner FrameLayout, exposed as both content and viewProgress.
 * bind builds the binding from the in-app payments host layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

public final class FrameContentBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout content;

    /** The content under the name the in-app paywall host (fragment_in_app_payments_root) uses. */
    public final FrameLayout viewProgress;

    /**
     * content and viewProgress receive the same argument, so they always name one view.
     */
    public FrameContentBinding(FrameLayout rootView, FragmentContainerView fragment,
                                FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
        this.viewProgress = content;
    }

    /** Binds fragment_in_app_payments_root: the nav container and the progress overlay. */
    public static FrameContentBinding bind(View view) {
        // Looks up both ids and casts the root. findViewById infers its return type from the
        // target parameter, so a view of the wrong class at either id throws ClassCastException
        // here.
        return new FrameContentBinding((FrameLayout) view, view.findViewById(R.id.navContainerInAppPayments),
                view.findViewById(R.id.viewProgress));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
