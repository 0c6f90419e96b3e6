/*
 * Has the same shape as the article-tags binding but serves the book-tags layout: a continue
 * button, a chip group and a title, each under two field names. bind finds all three by id and
 * fails fast on the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import learn.english.lango.huawei.R;

public final class ChipSelectSecondaryBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final Button button;

    public final ChipGroup chipGroup;

    public final TextView text;

    /** The same views under the names the book-tags screen (fragment_ob_tags_books) uses. */
    public final Button btnContinue;
    public final ChipGroup tagsGroup;
    public final TextView tvTitle;

    /**
     * Each alias field is set from the same parameter as its generic twin, so a change made
     * through either name acts on the same view.
     */
    public ChipSelectSecondaryBinding(
            ConstraintLayout rootView, Button button, ChipGroup chipGroup,
            TextView text) {
        this.rootView = rootView;
        this.button = button;
        this.chipGroup = chipGroup;
        this.text = text;
        this.btnContinue = button;
        this.tagsGroup = chipGroup;
        this.tvTitle = text;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Binds fragment_ob_tags_books; throws NullPointerException naming the first view it lacks. */
    public static ChipSelectSecondaryBinding bind(View rootView) {
        // The order is btnContinue, tagsGroup, tvTitle. A missing view throws before any later
        // lookup runs, and the root must be a ConstraintLayout for the final cast.
        Button btnContinue = rootView.findViewById(R.id.btnContinue);
        if (btnContinue == null) throw new NullPointerException("Missing required view with ID: btnContinue");
        ChipGroup tagsGroup = rootView.findViewById(R.id.tagsGroup);
        if (tagsGroup == null) throw new NullPointerException("Missing required view with ID: tagsGroup");
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        return new ChipSelectSecondaryBinding((ConstraintLayout) rootView, btnContinue, tagsGroup, tvTitle);
    }
}
