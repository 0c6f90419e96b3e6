/*
 * Binds the grammar-test intro layout's LinearLayout root, title and Continue button into public
 * final fields. There is no inflate, so callers inflate the layout themselves and pass its root to
 * bind.
 */
package learn.english.lango.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_ob_grammar_test_intro: the title and Continue.
 */
public final class FragmentObGrammarTestIntroBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatTextView tvTitle;
    public final MaterialButton btnContinue;

    private FragmentObGrammarTestIntroBinding(LinearLayout rootView, AppCompatTextView tvTitle, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.btnContinue = btnContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static FragmentObGrammarTestIntroBinding bind(View rootView) {
        // tvTitle is looked up before btnContinue, so if both are missing the message names
        // tvTitle.
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        MaterialButton btnContinue = rootView.findViewById(R.id.btnContinue);
        if (btnContinue == null) throw new NullPointerException("Missing required view with ID: btnContinue");
        // The LinearLayout cast comes after both lookups, so a root of the wrong type throws
        // ClassCastException only once both children have been found.
        return new FragmentObGrammarTestIntroBinding((LinearLayout) rootView, tvTitle, btnContinue);
    }
}
