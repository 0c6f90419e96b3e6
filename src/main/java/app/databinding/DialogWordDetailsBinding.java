/*
 * Gives typed access to the word-details dialog's views: an indicator, two ConstraintLayout
 * groups, three image views (close, image and play), six text views and an ExoPlayer PlayerView.
 * bind takes an already inflated view tree, finds all thirteen children under its ConstraintLayout
 * root and passes them with the root to the constructor. Callers then read the public final
 * fields, whose references stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import learn.english.lango.presentation.home.vocabulary.widget.WordBoxIndicatorView;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.dialog_word_details.
 */
public final class DialogWordDetailsBinding implements ViewBinding {
    /**
     * The same object that getRoot returns; it is public too, so callers can reach it typed as
     * ConstraintLayout while getRoot gives a plain View.
     */
    public final ConstraintLayout rootView;

    public final WordBoxIndicatorView boxIndicator;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one call
     * shows or hides a whole set.
     */
    public final Group groupLearned;

    public final Group groupLearning;

    public final AppCompatImageView ivClose;

    public final AppCompatImageView ivImage;

    public final AppCompatImageView ivPlay;

    public final AppCompatTextView tvEnglish;

    public final AppCompatTextView tvPos;

    public final AppCompatTextView tvRevisions;

    public final AppCompatTextView tvTranscript;

    public final AppCompatTextView tvTranslation;

    public final AppCompatTextView tvWordTranslationAlternative;

    /**
     * ExoPlayer's PlayerView, the view that shows video and playback controls for a player
     * attached to it.
     */
    public final PlayerView video;

    /**
     * Arguments are stored as given, with no null checks; bind is what guarantees every view is
     * non-null.
     */
    public DialogWordDetailsBinding(ConstraintLayout rootView, WordBoxIndicatorView boxIndicator,
            Group groupLearned, Group groupLearning, AppCompatImageView ivClose,
            AppCompatImageView ivImage, AppCompatImageView ivPlay, AppCompatTextView tvEnglish,
            AppCompatTextView tvPos, AppCompatTextView tvRevisions, AppCompatTextView tvTranscript,
            AppCompatTextView tvTranslation, AppCompatTextView tvWordTranslationAlternative,
            PlayerView video) {
        this.rootView = rootView;
        this.boxIndicator = boxIndicator;
        this.groupLearned = groupLearned;
        this.groupLearning = groupLearning;
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.ivPlay = ivPlay;
        this.tvEnglish = tvEnglish;
        this.tvPos = tvPos;
        this.tvRevisions = tvRevisions;
        this.tvTranscript = tvTranscript;
        this.tvTranslation = tvTranslation;
        this.tvWordTranslationAlternative = tvWordTranslationAlternative;
        this.video = video;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each view by id in a fixed order; the first one missing ends the lookup with a
     * NullPointerException naming its resource.
     */
    public static DialogWordDetailsBinding bind(View root) {
        // Reassigned before each lookup, so after a break it still holds the id that was not
        // found, and the message below names that view.
        int id;
        missingId: {
            id = R.id.boxIndicator;
            // A view of another class under this id throws ClassCastException at this cast instead
            // of the missing-view error.
            WordBoxIndicatorView boxIndicator = (WordBoxIndicatorView) root.findViewById(id);
            if (boxIndicator == null) {
                break missingId;
            }

            id = R.id.groupLearned;
            Group groupLearned = (Group) root.findViewById(id);
            if (groupLearned == null) {
                break missingId;
            }

            id = R.id.groupLearning;
            Group groupLearning = (Group) root.findViewById(id);
            if (groupLearning == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = (AppCompatImageView) root.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivImage;
            AppCompatImageView ivImage = (AppCompatImageView) root.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            AppCompatImageView ivPlay = (AppCompatImageView) root.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.tvEnglish;
            AppCompatTextView tvEnglish = (AppCompatTextView) root.findViewById(id);
            if (tvEnglish == null) {
                break missingId;
            }

            id = R.id.tvPos;
            AppCompatTextView tvPos = (AppCompatTextView) root.findViewById(id);
            if (tvPos == null) {
                break missingId;
            }

            id = R.id.tvRevisions;
            AppCompatTextView tvRevisions = (AppCompatTextView) root.findViewById(id);
            if (tvRevisions == null) {
                break missingId;
            }

            id = R.id.tvTranscript;
            AppCompatTextView tvTranscript = (AppCompatTextView) root.findViewById(id);
            if (tvTranscript == null) {
                break missingId;
            }

            id = R.id.tvTranslation;
            AppCompatTextView tvTranslation = (AppCompatTextView) root.findViewById(id);
            if (tvTranslation == null) {
                break missingId;
            }

            id = R.id.tvWordTranslationAlternative;
            AppCompatTextView tvWordTranslationAlternative = (AppCompatTextView) root.findViewById(id);
            if (tvWordTranslationAlternative == null) {
                break missingId;
            }

            id = R.id.video;
            // Lookups stop at the first missing view, so with both ivPlay and video absent, only
            // ivPlay is reported.
            PlayerView video = (PlayerView) root.findViewById(id);
            if (video == null) {
                break missingId;
            }

            // Only reached when all thirteen lookups succeed; the root must itself be a
            // ConstraintLayout or this cast throws.
            return new DialogWordDetailsBinding((ConstraintLayout) root, boxIndicator, groupLearned,
                    groupLearning, ivClose, ivImage, ivPlay, tvEnglish, tvPos, tvRevisions,
                    tvTranscript, tvTranslation, tvWordTranslationAlternative, video);
        }
        // getResourceName gives the full package:type/entry name, so the message carries more than
        // the bare id name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
