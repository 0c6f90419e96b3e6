/*
 * Binds a ConstraintLayout screen that has a continue button, a chip group and a title. Each view
 * can be reached under two field names. bind resolves all three by id before it builds the
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import learn.english.lango.huawei.R;

public final class ChipSelectBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final Button button;

    public final ChipGroup chipGroup;

    public final TextView text;

    /** The same views under the names the article-tags screen (fragment_ob_tags_articles) uses. */
    public final Button btnContinue;
    public final ChipGroup tagsGroup;
    public final TextView tvTitle;

    /**
     * Each alias pair is filled from the same argument, so button and btnContinue, chipGroup and
     * tagsGroup, and text and tvTitle always refer to one view instance.
     */
    public ChipSelectBinding(ConstraintLayout rootView, Button button, ChipGroup chipGroup,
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

    /** Binds fragment_ob_tags_articles; throws NullPointerException naming the first view it lacks. */
    public static ChipSelectBinding bind(View rootView) {
        // Checks run in the order btnContinue, tagsGroup, tvTitle. The message uses the literal
        // short name rather than a resource-name lookup. The cast of rootView to ConstraintLayout
        // below throws ClassCastException if the root is some other type.
        Button btnContinue = rootView.findViewById(R.id.btnContinue);
        if (btnContinue == null) throw new NullPointerException("Missing required view with ID: btnContinue");
        ChipGroup tagsGroup = rootView.findViewById(R.id.tagsGroup);
        if (tagsGroup == null) throw new NullPointerException("Missing required view with ID: tagsGroup");
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        return new ChipSelectBinding((ConstraintLayout) rootView, btnContinue, tagsGroup, tvTitle);
    }
}
