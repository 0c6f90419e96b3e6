/*
 * Holds typed references to the plan-creation screen: a GridLayout root, a Lottie progress
 * animation with its percent text, four rows each made of an icon, a title and a Lottie check box,
 * and a Continue button. inflate creates the view tree and hands it to bind. bind looks up all
 * sixteen children by id in layout order and calls the private constructor only once every one is
 * found. The constructor copies each view into a public final field and fills progressViews from
 * the same argument as ivProgressAnimation, so both fields refer to one view and a change made
 * through either shows in the other.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_ob_creating_plan: the progress animation and percent, the four
 * steps (icon, title, check box animation) and Continue.
 */
public final class FragmentObCreatingPlanBinding implements ViewBinding {
    /**
     * Private; callers reach the root through getRoot, whose return type is narrowed to GridLayout
     * so they need no cast.
     */
    private final GridLayout rootView;

    public final AppCompatTextView tvTitle;
    public final LottieAnimationView ivProgressAnimation;
    public final AppCompatTextView tvProgress;
    public final AppCompatImageView ivWordsIcon;
    public final AppCompatTextView tvWordsTitle;
    /**
     * The words, scheduling, duration and books rows share one pattern of icon, title and check
     * box; bind requires all three views in every row, so dropping any one from the layout makes
     * bind throw.
     */
    public final LottieAnimationView ivCheckBoxWords;
    public final AppCompatImageView ivSchedulingIcon;
    public final AppCompatTextView tvSchedulingTitle;
    public final LottieAnimationView ivCheckBoxScheduling;
    public final AppCompatImageView ivDurationIcon;
    public final AppCompatTextView tvDurationTitle;
    public final LottieAnimationView ivCheckBoxDuration;
    public final AppCompatImageView ivBooksIcon;
    public final AppCompatTextView tvBooksTitle;
    public final LottieAnimationView ivCheckBoxBooks;
    public final MaterialButton btnContinue;
    /** The animation the plan's progress runs on: the same view as ivProgressAnimation. */
    public final LottieAnimationView progressViews;

    /**
     * Private, so bind is the only way to build the binding; the arguments are stored as given
     * with no null checks, since bind has already made them.
     */
    private FragmentObCreatingPlanBinding(GridLayout rootView, AppCompatTextView tvTitle, LottieAnimationView ivProgressAnimation, AppCompatTextView tvProgress, AppCompatImageView ivWordsIcon, AppCompatTextView tvWordsTitle, LottieAnimationView ivCheckBoxWords, AppCompatImageView ivSchedulingIcon, AppCompatTextView tvSchedulingTitle, LottieAnimationView ivCheckBoxScheduling, AppCompatImageView ivDurationIcon, AppCompatTextView tvDurationTitle, LottieAnimationView ivCheckBoxDuration, AppCompatImageView ivBooksIcon, AppCompatTextView tvBooksTitle, LottieAnimationView ivCheckBoxBooks, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivProgressAnimation = ivProgressAnimation;
        this.tvProgress = tvProgress;
        this.ivWordsIcon = ivWordsIcon;
        this.tvWordsTitle = tvWordsTitle;
        this.ivCheckBoxWords = ivCheckBoxWords;
        this.ivSchedulingIcon = ivSchedulingIcon;
        this.tvSchedulingTitle = tvSchedulingTitle;
        this.ivCheckBoxScheduling = ivCheckBoxScheduling;
        this.ivDurationIcon = ivDurationIcon;
        this.tvDurationTitle = tvDurationTitle;
        this.ivCheckBoxDuration = ivCheckBoxDuration;
        this.ivBooksIcon = ivBooksIcon;
        this.tvBooksTitle = tvBooksTitle;
        this.ivCheckBoxBooks = ivCheckBoxBooks;
        this.btnContinue = btnContinue;
        // There is no separate lookup for progressViews: it is ivProgressAnimation under a second
        // name, so replacing the progress view in the layout changes both fields.
        this.progressViews = ivProgressAnimation;
    }

    /**
     * The covariant return lets callers use GridLayout methods on the root directly.
     */
    @Override
    public GridLayout getRoot() {
        return rootView;
    }

    /**
     * parent is passed to the inflater only for layout params, with attach set to false; the root
     * is added by hand when attachToParent is true, and parent must then be non-null.
     */
    public static FragmentObCreatingPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ob_creating_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static FragmentObCreatingPlanBinding bind(View rootView) {
        // Lookups run top to bottom and stop at the first null: if the layout lacked
        // ivCheckBoxDuration, the eleven views before it are found and the message ends with
        // ivCheckBoxDuration.
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        // Each message is a fixed literal, not read from resources, so it does not follow an id
        // rename in the layout.
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        LottieAnimationView ivProgressAnimation = rootView.findViewById(R.id.ivProgressAnimation);
        if (ivProgressAnimation == null) throw new NullPointerException("Missing required view with ID: ivProgressAnimation");
        AppCompatTextView tvProgress = rootView.findViewById(R.id.tvProgress);
        if (tvProgress == null) throw new NullPointerException("Missing required view with ID: tvProgress");
        AppCompatImageView ivWordsIcon = rootView.findViewById(R.id.ivWordsIcon);
        if (ivWordsIcon == null) throw new NullPointerException("Missing required view with ID: ivWordsIcon");
        AppCompatTextView tvWordsTitle = rootView.findViewById(R.id.tvWordsTitle);
        if (tvWordsTitle == null) throw new NullPointerException("Missing required view with ID: tvWordsTitle");
        LottieAnimationView ivCheckBoxWords = rootView.findViewById(R.id.ivCheckBoxWords);
        if (ivCheckBoxWords == null) throw new NullPointerException("Missing required view with ID: ivCheckBoxWords");
        AppCompatImageView ivSchedulingIcon = rootView.findViewById(R.id.ivSchedulingIcon);
        if (ivSchedulingIcon == null) throw new NullPointerException("Missing required view with ID: ivSchedulingIcon");
        AppCompatTextView tvSchedulingTitle = rootView.findViewById(R.id.tvSchedulingTitle);
        if (tvSchedulingTitle == null) throw new NullPointerException("Missing required view with ID: tvSchedulingTitle");
        LottieAnimationView ivCheckBoxScheduling = rootView.findViewById(R.id.ivCheckBoxScheduling);
        if (ivCheckBoxScheduling == null) throw new NullPointerException("Missing required view with ID: ivCheckBoxScheduling");
        AppCompatImageView ivDurationIcon = rootView.findViewById(R.id.ivDurationIcon);
        if (ivDurationIcon == null) throw new NullPointerException("Missing required view with ID: ivDurationIcon");
        AppCompatTextView tvDurationTitle = rootView.findViewById(R.id.tvDurationTitle);
        if (tvDurationTitle == null) throw new NullPointerException("Missing required view with ID: tvDurationTitle");
        LottieAnimationView ivCheckBoxDuration = rootView.findViewById(R.id.ivCheckBoxDuration);
        if (ivCheckBoxDuration == null) throw new NullPointerException("Missing required view with ID: ivCheckBoxDuration");
        AppCompatImageView ivBooksIcon = rootView.findViewById(R.id.ivBooksIcon);
        if (ivBooksIcon == null) throw new NullPointerException("Missing required view with ID: ivBooksIcon");
        AppCompatTextView tvBooksTitle = rootView.findViewById(R.id.tvBooksTitle);
        if (tvBooksTitle == null) throw new NullPointerException("Missing required view with ID: tvBooksTitle");
        LottieAnimationView ivCheckBoxBooks = rootView.findViewById(R.id.ivCheckBoxBooks);
        if (ivCheckBoxBooks == null) throw new NullPointerException("Missing required view with ID: ivCheckBoxBooks");
        MaterialButton btnContinue = rootView.findViewById(R.id.btnContinue);
        if (btnContinue == null) throw new NullPointerException("Missing required view with ID: btnContinue");
        // The GridLayout cast is checked only here, after every child is found; a root of another
        // type throws ClassCastException.
        return new FragmentObCreatingPlanBinding((GridLayout) rootView, tvTitle, ivProgressAnimation, tvProgress, ivWordsIcon, tvWordsTitle, ivCheckBoxWords, ivSchedulingIcon, tvSchedulingTitle, ivCheckBoxScheduling, ivDurationIcon, tvDurationTitle, ivCheckBoxDuration, ivBooksIcon, tvBooksTitle, ivCheckBoxBooks, btnContinue);
    }
}
