/*
 * Holds a button, a TimePicker, a divider view and a title text, each also reachable under a
 * second field name. btnContinue, timePickerSpace and tvTitle are the same objects as button,
 * viewDivider and textTitle. getRoot returns the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TimePickerBinding implements ViewBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final TimePicker timePicker;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final TextView textTitle;

    /** The same views under the names the lesson time screen (fragment_ob_lesson_time) uses. */
    @NonNull
    public final Button btnContinue;
    /**
     * timePickerSpace refers to the divider view, not to the TimePicker.
     */
    @NonNull
    public final View timePickerSpace;
    @NonNull
    public final TextView tvTitle;

    /**
     * textSubtitle comes before textTitle, and both are TextView, so the last argument is the
     * title.
     */
    public TimePickerBinding(@NonNull ConstraintLayout root,
                             @NonNull Button button, @NonNull TimePicker timePicker,
                             @NonNull View viewDivider, @NonNull TextView textSubtitle,
                             @NonNull TextView textTitle) {
        this.rootLayout = root;
        this.button = button;
        this.timePicker = timePicker;
        this.viewDivider = viewDivider;
        this.textTitle = textTitle;
        // The alias fields share the instances, so a listener set through btnContinue is the
        // listener of the one button.
        this.btnContinue = button;
        this.timePickerSpace = viewDivider;
        this.tvTitle = textTitle;
    }

    /**
     * Final root field, assigned by the constructor above.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
