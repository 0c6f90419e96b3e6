/*
 * Holds the views of a word-of-the-day card: a FrameLayout root, a Barrier, a chip group with two
 * chips, two Groups, an image, a button and several text views. The class has only a constructor
 * and getRoot, with no inflate or bind. Whoever creates it must find every view first and pass it
 * in. Nothing here checks for null, so each field is exactly what the caller passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/** Binding for R.layout.item_word_of_the_day: the two sides of a word-of-the-day card. */
public final class WordOfTheDayBinding implements ViewBinding {
    /**
     * The root is public and also returned by getRoot, which widens its type to View.
     */
    public final FrameLayout rootView;
    /**
     * A ConstraintLayout Barrier positions itself at the outermost edge of the views it
     * references, so views constrained to it move as those views change size.
     */
    public final Barrier barrierWords;
    public final ChipGroup cgStatuses;
    public final Chip chipKnow;
    public final Chip chipLearn;
    /**
     * Each Group passes its visibility to the views it references, so one side of the card can be
     * shown or hidden as a unit.
     */
    public final Group groupEnglishSide;
    public final Group groupTranslationSide;
    public final AppCompatImageView icTranslateEnglish;
    /**
     * The field type is MaterialButton, not an image view, so it takes button styling and click
     * handling like any button.
     */
    public final MaterialButton ivPlayWord;
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView tvDescriptionTranslation;
    public final AppCompatTextView tvTranscript;
    public final AppCompatTextView tvTranslationOriginal;
    public final AppCompatTextView tvWodDate;
    public final AppCompatTextView tvWodTitle;
    public final AppCompatTextView tvWordEnglish;
    public final AppCompatTextView tvWordTranslation;

    /**
     * All seventeen arguments are stored as given, in order, and only the root's type is fixed to
     * FrameLayout.
     */
    public WordOfTheDayBinding(FrameLayout rootView, Barrier barrierWords, ChipGroup cgStatuses, Chip chipKnow, Chip chipLearn, Group groupEnglishSide, Group groupTranslationSide, AppCompatImageView icTranslateEnglish, MaterialButton ivPlayWord, AppCompatTextView tvDescription, AppCompatTextView tvDescriptionTranslation, AppCompatTextView tvTranscript, AppCompatTextView tvTranslationOriginal, AppCompatTextView tvWodDate, AppCompatTextView tvWodTitle, AppCompatTextView tvWordEnglish, AppCompatTextView tvWordTranslation) {
        this.rootView = rootView;
        this.barrierWords = barrierWords;
        this.cgStatuses = cgStatuses;
        this.chipKnow = chipKnow;
        this.chipLearn = chipLearn;
        this.groupEnglishSide = groupEnglishSide;
        this.groupTranslationSide = groupTranslationSide;
        this.icTranslateEnglish = icTranslateEnglish;
        this.ivPlayWord = ivPlayWord;
        this.tvDescription = tvDescription;
        this.tvDescriptionTranslation = tvDescriptionTranslation;
        this.tvTranscript = tvTranscript;
        this.tvTranslationOriginal = tvTranslationOriginal;
        this.tvWodDate = tvWodDate;
        this.tvWodTitle = tvWodTitle;
        this.tvWordEnglish = tvWordEnglish;
        this.tvWordTranslation = tvWordTranslation;
    }

    /**
     * Returns the FrameLayout as a plain View, as ViewBinding declares.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
