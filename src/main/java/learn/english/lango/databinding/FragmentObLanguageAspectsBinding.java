/*
 * Gives the language-aspects layout its own binding type; bind performs no lookup itself and
 * passes rootView to ObQuestionBinding's constructor.
 */
package learn.english.lango.databinding;

import android.view.View;

/** Binding for R.layout.fragment_ob_language_aspects. */
public final class FragmentObLanguageAspectsBinding extends ObQuestionBinding {
    private FragmentObLanguageAspectsBinding(View rootView) {
        super(rootView);
    }

    public static FragmentObLanguageAspectsBinding bind(View rootView) {
        return new FragmentObLanguageAspectsBinding(rootView);
    }
}
