/*
 * Binds the lesson-duration layout: a LinearLayout root, a title, a bubble with a choice title and
 * text, a triangle image, a RecyclerView picker and Continue. inflate builds the tree and hands it
 * to bind, which finds the seven children in field order and fails on the first one missing. The
 * private constructor then stores them unchanged. The bubble's text views are searched from the
 * root, not from llBubble, so bind does not check that they sit inside it.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_ob_lesson_duration: the title, the advice bubble with its pointer,
 * the minutes picker and Continue.
 */
public final class FragmentObLessonDurationBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatTextView tvTitle;
    public final LinearLayout llBubble;
    public final AppCompatTextView tvChoiceTitle;
    public final AppCompatTextView tvChoiceText;
    public final AppCompatImageView ivTriangle;
    public final RecyclerView rvList;
    public final MaterialButton btnContinue;

    /**
     * The parameter order matches both the field order and bind's lookup order. tvChoiceTitle and
     * tvChoiceText share one type, so if they are passed in swapped order the code still compiles
     * and the fields are silently mixed up.
     */
    private FragmentObLessonDurationBinding(LinearLayout rootView, AppCompatTextView tvTitle, LinearLayout llBubble,
            AppCompatTextView tvChoiceTitle, AppCompatTextView tvChoiceText, AppCompatImageView ivTriangle,
            RecyclerView rvList, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.llBubble = llBubble;
        this.tvChoiceTitle = tvChoiceTitle;
        this.tvChoiceText = tvChoiceText;
        this.ivTriangle = ivTriangle;
        this.rvList = rvList;
        this.btnContinue = btnContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent supplies layout params only; the root joins parent solely when attachToParent is
     * true, which then requires a non-null parent.
     */
    public static FragmentObLessonDurationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ob_lesson_duration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static FragmentObLessonDurationBinding bind(View rootView) {
        // If llBubble is missing, only tvTitle has been found and the exception names llBubble.
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        LinearLayout llBubble = rootView.findViewById(R.id.llBubble);
        if (llBubble == null) throw new NullPointerException("Missing required view with ID: llBubble");
        AppCompatTextView tvChoiceTitle = rootView.findViewById(R.id.tvChoiceTitle);
        if (tvChoiceTitle == null) throw new NullPointerException("Missing required view with ID: tvChoiceTitle");
        AppCompatTextView tvChoiceText = rootView.findViewById(R.id.tvChoiceText);
        if (tvChoiceText == null) throw new NullPointerException("Missing required view with ID: tvChoiceText");
        AppCompatImageView ivTriangle = rootView.findViewById(R.id.ivTriangle);
        if (ivTriangle == null) throw new NullPointerException("Missing required view with ID: ivTriangle");
        RecyclerView rvList = rootView.findViewById(R.id.rvList);
        if (rvList == null) throw new NullPointerException("Missing required view with ID: rvList");
        MaterialButton btnContinue = rootView.findViewById(R.id.btnContinue);
        if (btnContinue == null) throw new NullPointerException("Missing required view with ID: btnContinue");
        // The LinearLayout cast is checked last; a root of another type throws ClassCastException
        // after every lookup succeeds.
        return new FragmentObLessonDurationBinding((LinearLayout) rootView, tvTitle, llBubble, tvChoiceTitle,
                tvChoiceText, ivTriangle, rvList, btnContinue);
    }
}
