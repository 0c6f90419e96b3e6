/*
 * Starts, resumes or restarts a lesson from the lesson preview screen. Each branch first tracks an
 * action event for the current screen on the fragment's LessonRootViewModel, then launches a
 * lesson coroutine through BaseViewModel.runCoroutine$default, so the event is recorded before the
 * coroutine is queued. The three branches differ only in the event's action value and the
 * coroutine class.
 */
package unnamed;

import android.view.View;

import app.courses.lesson.LessonRootViewModel;
import app.courses.lesson.RestartLessonCoroutine;
import app.courses.lesson.ResumeLessonCoroutine;
import app.courses.lesson.StartLessonCoroutine;
import app.lesson.preview.TelmeViaUiWrapper;
import app.ui.fragment.BaseViewModel;

import c0.a.q0_2;

import java.util.Objects;

import learn.english.lango.presentation.courses.lesson_preview.TelmeViaFragment;

/**
 * Target must be a TelmeViaFragment. Id 1 restarts the lesson. Id 0 needs a
 * TelmeViaUiWrapper argument and either starts or resumes.
 */
public final class TelmeViaClickListener implements View.OnClickListener {
    // selects which of the two click handlers runs
    public final int id;
    public final Object target;
    public final Object argument;

    public TelmeViaClickListener(int i, Object obj, Object obj2) {
        this.id = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                TelmeViaFragment.getViewModel((TelmeViaFragment) this.target).trackCurrentScreenEvent(new n0.f<>("action", "start_over"));
                LessonRootViewModel viewModel = TelmeViaFragment.getViewModel((TelmeViaFragment) this.target);
                // A null view model stops here with a NullPointerException before any coroutine is
                // launched.
                Objects.requireNonNull(viewModel);
                // Only the coroutine class changes between branches; the other
                // runCoroutine$default arguments match in all three calls.
                BaseViewModel.runCoroutine$default(viewModel, q0_2.a, null, true, new RestartLessonCoroutine(viewModel, null), 2, null);
                return;
            }
            // Ids other than 0 and 1 throw a NullPointerException.
            throw null;
        }
        // A preview that is not yet in progress is started with action start; one already in
        // progress is resumed with action continue.
        if (!((TelmeViaUiWrapper) this.argument).inProgress) {
            TelmeViaFragment.getViewModel((TelmeViaFragment) this.target).trackCurrentScreenEvent(new n0.f<>("action", "start"));
            LessonRootViewModel viewModel2 = TelmeViaFragment.getViewModel((TelmeViaFragment) this.target);
            Objects.requireNonNull(viewModel2);
            BaseViewModel.runCoroutine$default(viewModel2, q0_2.a, null, true, new StartLessonCoroutine(viewModel2, null), 2, null);
            return;
        }
        TelmeViaFragment.getViewModel((TelmeViaFragment) this.target).trackCurrentScreenEvent(new n0.f<>("action", "continue"));
        LessonRootViewModel viewModel3 = TelmeViaFragment.getViewModel((TelmeViaFragment) this.target);
        Objects.requireNonNull(viewModel3);
        BaseViewModel.runCoroutine$default(viewModel3, q0_2.a, null, true, new ResumeLessonCoroutine(viewModel3, null), 2, null);
    }
}
