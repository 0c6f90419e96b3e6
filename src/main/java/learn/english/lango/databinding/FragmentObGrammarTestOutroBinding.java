/*
 * Binds the grammar-test outro layout's FrameLayout root, title, Continue button and KonfettiView
 * into public final fields. Callers inflate the layout elsewhere and pass its root to bind. bind
 * finds the three children in order and builds the binding through the private constructor only
 * when all are present.
 */
package learn.english.lango.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import nl.dionsegijn.konfetti.KonfettiView;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_ob_grammar_test_outro: the title, Continue and the confetti over them.
 */
public final class FragmentObGrammarTestOutroBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final AppCompatTextView tvTitle;
    public final MaterialButton btnContinue;
    /**
     * Looked up last in bind; a layout without it still fails even when the title and button are
     * present.
     */
    public final KonfettiView konfettiView;

    private FragmentObGrammarTestOutroBinding(FrameLayout rootView, AppCompatTextView tvTitle, MaterialButton btnContinue, KonfettiView konfettiView) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.btnContinue = btnContinue;
        this.konfettiView = konfettiView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static FragmentObGrammarTestOutroBinding bind(View rootView) {
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        MaterialButton btnContinue = rootView.findViewById(R.id.btnContinue);
        if (btnContinue == null) throw new NullPointerException("Missing required view with ID: btnContinue");
        KonfettiView konfettiView = rootView.findViewById(R.id.konfettiView);
        if (konfettiView == null) throw new NullPointerException("Missing required view with ID: konfettiView");
        // The FrameLayout cast is the final check, so a root of another type throws
        // ClassCastException rather than a missing-view message.
        return new FragmentObGrammarTestOutroBinding((FrameLayout) rootView, tvTitle, btnContinue, konfettiView);
    }
}
