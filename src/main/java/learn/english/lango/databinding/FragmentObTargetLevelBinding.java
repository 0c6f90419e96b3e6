/*
 * Wraps the root of fragment_ob_target_level in the shared ObQuestionBinding. The constructor is
 * private, so bind is the only way to build one.
 */
package learn.english.lango.databinding;

import android.view.View;

/** Binding for R.layout.fragment_ob_target_level. */
public final class FragmentObTargetLevelBinding extends ObQuestionBinding {
    private FragmentObTargetLevelBinding(View rootView) {
        super(rootView);
    }

    /**
     * Hands the given root straight to the superclass. Any view lookup or checking happens there,
     * not here.
     */
    public static FragmentObTargetLevelBinding bind(View rootView) {
        return new FragmentObTargetLevelBinding(rootView);
    }
}
