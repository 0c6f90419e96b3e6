/*
 * Binds a word box indicator, two Groups, images, a button, six text views and an ExoPlayer
 * PlayerView under a ConstraintLayout. The constructor copies its arguments to generic fields in
 * order; barrier, record and titleRecord are passed in but have no field. getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

import learn.english.lango.presentation.home.vocabulary.widget.WordBoxIndicatorView;

public final class PlayerWordBoxBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds box1.
     */
    @NonNull
    public final WordBoxIndicatorView wordBoxIndicatorView;

    /**
     * group is group2 and secondGroup is group3. A ConstraintLayout Group sets the visibility of
     * every view it references, so changing a group's visibility shows or hides those views
     * together.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final Group secondGroup;

    /**
     * imageView holds arrowAudioRecord and secondImageView holds doneRecord.
     */
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatImageView secondImageView;

    @NonNull
    public final MaterialButton button;

    /**
     * The six text fields follow argument order: timerTextRecord, tvAvailableTestsCount,
     * tvCheckbox, tvDescription, tvSelectTests, bMessage.
     */
    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView thirdTextView;

    @NonNull
    public final AppCompatTextView fourthTextView;

    @NonNull
    public final AppCompatTextView fifthTextView;

    @NonNull
    public final AppCompatTextView sixthTextView;

    /**
     * Holds pvAudio.
     */
    @NonNull
    public final PlayerView playerView;

    public PlayerWordBoxBinding(
            @NonNull ConstraintLayout root,
            @Nullable Barrier barrier,
            @NonNull WordBoxIndicatorView box1,
            @NonNull Group group2,
            @NonNull Group group3,
            @NonNull AppCompatImageView arrowAudioRecord,
            @NonNull AppCompatImageView doneRecord,
            @NonNull MaterialButton nextQuestionButton,
            @NonNull AppCompatImageView record,
            @NonNull AppCompatTextView timerTextRecord,
            @NonNull AppCompatTextView titleRecord,
            @NonNull AppCompatTextView tvAvailableTestsCount,
            @NonNull AppCompatTextView tvCheckbox,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvSelectTests,
            @NonNull AppCompatTextView bMessage,
            @NonNull PlayerView pvAudio
    )
    {
        this.root = root;
        this.wordBoxIndicatorView = box1;
        this.group = group2;
        this.secondGroup = group3;
        this.imageView = arrowAudioRecord;
        this.secondImageView = doneRecord;
        this.button = nextQuestionButton;
        this.textView = timerTextRecord;
        this.secondTextView = tvAvailableTestsCount;
        this.thirdTextView = tvCheckbox;
        this.fourthTextView = tvDescription;
        this.fifthTextView = tvSelectTests;
        this.sixthTextView = bMessage;
        this.playerView = pvAudio;
    }

    @NonNull
    @Override
    public View getRoot()
    {
        return root;
    }
}
