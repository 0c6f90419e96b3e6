/*
 * Gives the favorite-selection layout a binding type of its own; bind does no lookup here and just
 * passes rootView to ObQuestionBinding's constructor.
 */
package learn.english.lango.databinding;

import android.view.View;

/** Binding for R.layout.fragment_ob_favorite_selection. */
public final class FragmentObFavoriteSelectionBinding extends ObQuestionBinding {
    private FragmentObFavoriteSelectionBinding(View rootView) {
        super(rootView);
    }

    public static FragmentObFavoriteSelectionBinding bind(View rootView) {
        return new FragmentObFavoriteSelectionBinding(rootView);
    }
}
