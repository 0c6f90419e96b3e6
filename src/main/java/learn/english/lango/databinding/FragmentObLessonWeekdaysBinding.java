/*
 * Holds the lesson-weekdays layout's ConstraintLayout root and ten child views as public final
 * fields. There is no bind or inflate, so the public constructor is the only way in. It stores
 * each argument as given with no null checks, so a null argument leaves that field null.
 */
package learn.english.lango.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.fragment_ob_lesson_weekdays; ObLessonWeekdaysFragment looks its views up
 * itself and builds it with this constructor.
 */
public final class FragmentObLessonWeekdaysBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Declared as the platform Button and TextView types, unlike the AppCompat types beside them,
     * so these fields expose only the platform API unless cast.
     */
    public final Button btnContinue;
    public final Space corgiSpace;
    public final AppCompatImageView ivCorgi;
    public final AppCompatImageView ivTriangle;
    public final LinearLayout llBubble;
    public final RecyclerView rvList;
    public final AppCompatTextView tvChoiceSubtitle;
    public final AppCompatTextView tvChoiceTitle;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    /**
     * Eleven parameters, several sharing a type: two AppCompatImageView, two AppCompatTextView and
     * two TextView. The compiler will not catch two of these passed in the wrong order.
     */
    public FragmentObLessonWeekdaysBinding(ConstraintLayout rootView, Button btnContinue, Space corgiSpace,
            AppCompatImageView ivCorgi, AppCompatImageView ivTriangle, LinearLayout llBubble, RecyclerView rvList,
            AppCompatTextView tvChoiceSubtitle, AppCompatTextView tvChoiceTitle, TextView tvSubtitle, TextView tvTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.corgiSpace = corgiSpace;
        this.ivCorgi = ivCorgi;
        this.ivTriangle = ivTriangle;
        this.llBubble = llBubble;
        this.rvList = rvList;
        this.tvChoiceSubtitle = tvChoiceSubtitle;
        this.tvChoiceTitle = tvChoiceTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root given to the constructor, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
