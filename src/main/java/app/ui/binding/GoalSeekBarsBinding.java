package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import learn.english.lango.utils.widgets.GoalSeekBar;
import androidx.viewbinding.ViewBinding;

/**
 * Binding rooted at a constraint layout with a set button, four goal seek bars, a statistics
 * layout and a header text; getRoot returns root.
 */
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

    @NonNull
    public final TextView textView;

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
        // seekBar through fourthSeekBar hold gcbDaily1 through gcbDaily4 in order.
        this.seekBar = gcbDaily1;
        this.secondSeekBar = gcbDaily2;
        this.thirdSeekBar = gcbDaily3;
        this.fourthSeekBar = gcbDaily4;
        this.layout = linearStatistics;
        // textView holds tvTogglesHeader, the last argument, not tvTextHeader. Both are TextViews,
        // so their order matters.
        this.textView = tvTogglesHeader;
    }

    @NonNull
    @Override
    public View getRoot()
    {
        return root;
    }
}
