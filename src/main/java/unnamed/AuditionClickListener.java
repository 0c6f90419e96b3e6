/*
 * Handles the two voice-over buttons of an audition exercise. Each click first logs an analytics
 * action through the fragment's view model and then acts on the exercise's answer phrase. Kind 0
 * logs "voice-over" and passes the phrase to LessonRootViewModel.setExerciseAsPassed. Kind 1 logs
 * "voiceover_slow" and only sends a speech command at PlaybackSpeed.MIN.
 */
package unnamed;

import android.view.View;

import app.content.model.PlaybackSpeed;
import app.lesson.exercise.Audition;
import app.lesson.exercise.ExerciseBase;
import app.courses.lesson.LessonRootViewModel;
import kotlin.Pair;
import learn.english.lango.presentation.courses.lesson.audition.AuditionFragment;

public final class AuditionClickListener implements View.OnClickListener {

    /** 0 = voice-over, 1 = slow voice-over */
    public final int kind;
    /**
     * fragment must be an AuditionFragment and item an Audition exercise, because both are cast on
     * every click.
     */
    public final Object fragment;
    public final Object item;

    public AuditionClickListener(int kind, Object fragment, Object item) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                // Kinds other than 0 and 1 throw a NullPointerException.
                throw null;
            }
            ((AuditionFragment) this.fragment).getViewModel()
                    .trackCurrentScreenEvent((Pair<String, String>) new Pair("action", "voiceover_slow"));
            ((AuditionFragment) this.fragment).getViewModel()
                    .sendSpeechCommand(((Audition) (ExerciseBase) this.item).getAnswerPhrase(),
                            "audition", PlaybackSpeed.MIN);
            return;
        }
        ((AuditionFragment) this.fragment).getViewModel()
                .trackCurrentScreenEvent((Pair<String, String>) new Pair("action", "voice-over"));
        // The tracking call above runs first, so the event is logged even if this call throws; the
        // trailing null and 4 are passed through unchanged.
        LessonRootViewModel.setExerciseAsPassed(((AuditionFragment) this.fragment).getViewModel(),
                ((Audition) (ExerciseBase) this.item).getAnswerPhrase(), "audition", null, 4);
    }
}
