package learn.english.lango.utils.widgets;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.core.common.databinding.ViewTextCellBinding;
import d.a.a.b.ui.TextCellBackgroundTintSetter;
import d.a.a.b.ui.TextCellClickListener;
import d.a.a.b.ui.TextCellElevationUpdater;
import d.a.a.b.ui.TextCellShadowColorSetter;
import d.a.a.b.ui.TextCellTextColorSetter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import learn.english.lango.huawei.R;

/**
 * Answer cell of the exercises: a text on a rounded background whose colours and elevation show
 * the cell's {@link State}. State changes animate over {@link #getAnimDuration()} unless asked not
 * to.
 */
public class TextCellView extends FrameLayout implements StatefulView {

    public enum State { IDLE, SELECTED, CORRECT, ERROR, DISABLED }

    /** Which side of a word pair a cell shows. */
    public enum LanguageMode { TARGET, SOURCE }

    @NonNull
    public final ViewTextCellBinding binding;
    @Nullable
    private Function0<Unit> listener;
    private boolean forceClickable;
    @Nullable
    private AnimatorSet animatorSet;
    private long animDuration = 300L;
    @NonNull
    private State state = State.IDLE;

    public TextCellView(@NonNull Context context) {
        this(context, null);
    }

    public TextCellView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_text_cell, this);
        binding = ViewTextCellBinding.bind(this);
        // Lets the raised background draw its shadow past the cell's padding.
        setClipToPadding(false);
        setClipChildren(false);
        binding.viewBackground.setOnClickListener(new TextCellClickListener(this));
        render(State.IDLE, state, false);
    }

    @NonNull
    public AppCompatTextView getTextView() {
        return binding.tvText;
    }

    /** The view that takes the clicks; a DISABLED cell makes it unclickable unless force-clickable. */
    @NonNull
    public View getClickableView() {
        return binding.viewBackground;
    }

    @NonNull
    public CharSequence getText() {
        return binding.tvText.getText();
    }

    public void setText(@NonNull CharSequence text) {
        binding.tvText.setText(text);
    }

    @Nullable
    public Function0<Unit> getListener() {
        return listener;
    }

    public void setListener(@Nullable Function0<Unit> listener) {
        this.listener = listener;
    }

    /** When true, clicks reach the listener even while the cell is DISABLED. */
    public boolean getForceClickable() {
        return forceClickable;
    }

    public void setForceClickable(boolean forceClickable) {
        this.forceClickable = forceClickable;
    }

    /** When true, the cell takes clicks in each state: {@link #setForceClickable} under the name the grammar test calls. */
    public void setClickableInEachState(boolean clickable) {
        setForceClickable(clickable);
    }

    /** The running or last state animation; clicks are dropped while it runs. */
    @Nullable
    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public long getAnimDuration() {
        return animDuration;
    }

    public void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
    }

    @NonNull
    public State getState() {
        return state;
    }

    public void setState(@NonNull State state) {
        setState(state, true);
    }

    /**
     * Moves the cell to state. The same state again changes nothing; a change cancels an animation
     * still running and starts from the current state's look.
     */
    public void setState(@NonNull State state, boolean animate) {
        if (this.state == state) {
            return;
        }
        State previous = this.state;
        this.state = state;
        render(previous, state, animate);
    }

    private void render(State from, State to, boolean animate) {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        binding.viewBackground.setClickable(to != State.DISABLED || forceClickable);
        int backgroundFrom = color(backgroundColorOf(from));
        int backgroundTo = color(backgroundColorOf(to));
        int textFrom = color(textColorOf(from));
        int textTo = color(textColorOf(to));
        float elevationTo = elevationOf(to);
        if (!animate) {
            binding.viewBackground.setBackgroundTintList(ColorStateList.valueOf(backgroundTo));
            new TextCellShadowColorSetter(this).invoke(backgroundTo);
            binding.tvText.setTextColor(textTo);
            binding.viewBackground.setElevation(elevationTo);
            return;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                colorAnimator(backgroundFrom, backgroundTo, new TextCellBackgroundTintSetter(this)),
                colorAnimator(backgroundFrom, backgroundTo, new TextCellShadowColorSetter(this)),
                colorAnimator(textFrom, textTo, new TextCellTextColorSetter(this)),
                elevationAnimator(binding.viewBackground.getElevation(), elevationTo)
        );
        set.setDuration(animDuration);
        animatorSet = set;
        set.start();
    }

    private ValueAnimator colorAnimator(int from, int to, Function1<Object, Unit> setter) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        animator.addUpdateListener(animation -> setter.invoke(animation.getAnimatedValue()));
        return animator;
    }

    private ValueAnimator elevationAnimator(float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(new TextCellElevationUpdater(this));
        return animator;
    }

    private int color(@ColorRes int res) {
        return ContextCompat.getColor(getContext(), res);
    }

    /** Selected and answered cells are raised 4 dp; idle and disabled ones lie flat. */
    private float elevationOf(State state) {
        switch (state) {
            case SELECTED:
            case CORRECT:
            case ERROR:
                return 4 * getResources().getDisplayMetrics().density;
            default:
                return 0f;
        }
    }

    @ColorRes
    static int backgroundColorOf(State state) {
        switch (state) {
            case SELECTED:
                return R.color.cell_selected_background;
            case CORRECT:
                return R.color.cell_correct_background;
            case ERROR:
                return R.color.cell_error_background;
            case DISABLED:
                return R.color.cell_disabled_background;
            default:
                return R.color.cell_idle_background;
        }
    }

    @ColorRes
    static int textColorOf(State state) {
        switch (state) {
            case SELECTED:
                return R.color.cell_selected_text;
            case CORRECT:
                return R.color.cell_correct_text;
            case ERROR:
                return R.color.cell_error_text;
            case DISABLED:
                return R.color.cell_disabled_text;
            default:
                return R.color.cell_idle_text;
        }
    }
}
