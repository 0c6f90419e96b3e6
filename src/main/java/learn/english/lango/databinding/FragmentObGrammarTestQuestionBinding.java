/*
 * Binds the grammar-test question layout: a LinearLayout root, a screen title, the task text and
 * three TextCellView answer options, each held in its own field. bind looks up the five children
 * in the order title, task, then option1 to option3. It calls the private constructor only after
 * all five are found.
 */
package learn.english.lango.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import learn.english.lango.utils.widgets.TextCellView;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_ob_grammar_test_question: the title, the question and its three options.
 */
public final class FragmentObGrammarTestQuestionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatTextView tvScreenTitle;
    public final AppCompatTextView tvTask;
    /**
     * The options are three named fields rather than a list, so code that treats them alike must
     * name option1, option2 and option3 itself. Adding a fourth option needs a field, a
     * constructor parameter and a lookup in bind.
     */
    public final TextCellView option1;
    public final TextCellView option2;
    public final TextCellView option3;

    private FragmentObGrammarTestQuestionBinding(LinearLayout rootView, AppCompatTextView tvScreenTitle, AppCompatTextView tvTask, TextCellView option1, TextCellView option2, TextCellView option3) {
        this.rootView = rootView;
        this.tvScreenTitle = tvScreenTitle;
        this.tvTask = tvTask;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static FragmentObGrammarTestQuestionBinding bind(View rootView) {
        AppCompatTextView tvScreenTitle = rootView.findViewById(R.id.tvScreenTitle);
        if (tvScreenTitle == null) throw new NullPointerException("Missing required view with ID: tvScreenTitle");
        AppCompatTextView tvTask = rootView.findViewById(R.id.tvTask);
        if (tvTask == null) throw new NullPointerException("Missing required view with ID: tvTask");
        // Checks stop at the first failure: if option2 is missing, the message names option2 even
        // when option3 is absent too.
        TextCellView option1 = rootView.findViewById(R.id.option1);
        if (option1 == null) throw new NullPointerException("Missing required view with ID: option1");
        TextCellView option2 = rootView.findViewById(R.id.option2);
        if (option2 == null) throw new NullPointerException("Missing required view with ID: option2");
        TextCellView option3 = rootView.findViewById(R.id.option3);
        if (option3 == null) throw new NullPointerException("Missing required view with ID: option3");
        // The root is cast to LinearLayout only here, so a root of another type throws
        // ClassCastException after all five lookups succeed.
        return new FragmentObGrammarTestQuestionBinding((LinearLayout) rootView, tvScreenTitle, tvTask, option1, option2, option3);
    }
}
