/*
 * Binds four GoalSeekBars, a button, a LinearLayout and a title text under a ConstraintLayout.
 * Each view is stored twice, once under a generic name and once under a screen-specific alias, and
 * both names point to the same object. The static bind finds each view by id under a given root
 * and passes the views to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import learn.english.lango.utils.widgets.GoalSeekBar;
import androidx.viewbinding.ViewBinding;
import learn.english.lango.huawei.R;

public final class GoalSeekBarsBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final GoalSeekBar seekBar;

    @NonNull
    public final GoalSeekBar secondSeekBar;

    @NonNull
    public final GoalSeekBar thirdSeekBar;

    @NonNull
    public final GoalSeekBar fourthSeekBar;

    @NonNull
    public final LinearLayout layout;

    /**
     * Holds tvTogglesHeader; tvTextHeader is passed in but has no field.
     */
    @NonNull
    public final TextView textView;

    /** The same views under the names the language domains screen (fragment_ob_language_domain) uses. */
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final GoalSeekBar gsbListening;
    @NonNull
    public final GoalSeekBar gsbReading;
    @NonNull
    public final GoalSeekBar gsbSpeaking;
    @NonNull
    public final GoalSeekBar gsbWriting;
    @NonNull
    public final LinearLayout rvList;
    @NonNull
    public final TextView tvTitle;

    public GoalSeekBarsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button btnSet,
            @NonNull GoalSeekBar gcbDaily1,
            @NonNull GoalSeekBar gcbDaily2,
            @NonNull GoalSeekBar gcbDaily3,
            @NonNull GoalSeekBar gcbDaily4,
            @NonNull LinearLayout linearStatistics,
            @NonNull TextView tvTextHeader,
            @NonNull TextView tvTogglesHeader
    )
    {
        this.root = rootView;
        this.button = btnSet;
        this.seekBar = gcbDaily1;
        this.secondSeekBar = gcbDaily2;
        this.thirdSeekBar = gcbDaily3;
        this.fourthSeekBar = gcbDaily4;
        this.layout = linearStatistics;
        // Both title fields take tvTogglesHeader, so when the binding comes from bind they hold
        // the view found at R.id.tvTitle.
        this.textView = tvTogglesHeader;
        this.btnContinue = btnSet;
        this.gsbListening = gcbDaily1;
        this.gsbReading = gcbDaily2;
        this.gsbSpeaking = gcbDaily3;
        this.gsbWriting = gcbDaily4;
        this.rvList = linearStatistics;
        this.tvTitle = tvTogglesHeader;
    }

    /** Binds fragment_ob_language_domain; throws NullPointerException naming the first view it lacks. */
    public static GoalSeekBarsBinding bind(View rootView) {
        // tvTitle is looked up first and reused for both header arguments, so a layout that lacks
        // it fails before any other id is checked.
        TextView title = find(rootView, R.id.tvTitle);
        // Java evaluates arguments left to right: first the cast to ConstraintLayout, then
        // btnContinue, gsbListening, gsbReading, gsbSpeaking, gsbWriting and rvList. A root of
        // another type throws ClassCastException. For example, if only gsbReading is missing,
        // gsbListening is found and the gsbReading lookup throws.
        return new GoalSeekBarsBinding((ConstraintLayout) rootView, find(rootView, R.id.btnContinue),
                find(rootView, R.id.gsbListening), find(rootView, R.id.gsbReading),
                find(rootView, R.id.gsbSpeaking), find(rootView, R.id.gsbWriting),
                find(rootView, R.id.rvList), title, title);
    }

    /**
     * The result comes back as the type the caller expects, so if an id points to a view of
     * another class, the ClassCastException is thrown at the call site, not here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        if (view == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        return view;
    }

    @NonNull
    @Override
    public View getRoot()
    {
        return root;
    }
}
