/*
 * Maps one lesson exercise to a navigation entry by dispatching on its runtime type. The
 * superclass flags and analytics names are chosen while the constructor arguments are evaluated,
 * and the close-dialog content, nav action and destination id are then fixed once in property
 * initializers. An exercise type that the load-event, view-id or direction mappers do not handle
 * therefore fails at construction, not at navigation. Only the exercise is parcelled, and every
 * derived value is recomputed when the creator rebuilds the item.
 */
package app.exercise.nav

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.core.ActionGlobalAudition
import app.core.ActionGlobalFillTheGap
import app.core.ActionGlobalPelteVio
import app.core.ActionGlobalSentenceBuilder
import app.core.ActionGlobalStory
import app.core.ActionGlobalStoryIntro
import app.core.ActionGlobalTranslationQuiz
import app.core.ActionGlobalTrueOrFalse
import app.lesson.exercise.Audition
import app.lesson.exercise.ExerciseBase
import app.lesson.exercise.FillTheGap
import app.lesson.exercise.LessonSummary
import app.lesson.exercise.PelteVio
import app.lesson.exercise.PhrasePreview
import app.lesson.exercise.SentenceBuilder
import app.lesson.exercise.Story
import app.lesson.exercise.StoryIntro
import app.lesson.exercise.StoryLoading
import app.lesson.exercise.TranslatePhrase
import app.lesson.exercise.TranslateWord
import app.lesson.exercise.TrueOrFalse
import app.lesson.model.direction.TranslationDirection
import learn.english.lango.huawei.R
import androidx.core.content.ContextCompat
import app.util.getColorFromAttr

/**
 * Navigation item for a single exercise screen.
 */
class ExerciseNavItem(val exercise: ExerciseBase) : NavItem(
    allowsBack = !noCountdownExerciseTypes.contains(exercise::class.java),
    allowsSkip = !storyCompletionExerciseTypes.contains(exercise::class.java),
    allowsExit = !noProgressExerciseTypes.contains(exercise::class.java),
    screenName = screenNameOf(exercise),
    loadEventName = loadEventNameOf(exercise),
    clickEventName = clickEventNameOf(exercise),
) {
    // Determine close dialog data based on exercise type
    /** The exercise as the close popup logs its order (see LessonRootViewModel.exerciseOrder). */
    val position: ExerciseBase get() = exercise

    /**
     * Story exercises get the story title, continue text and sad image, and every other type gets
     * the training variants; both share the same description. The arguments are positional in the
     * constructor's declared order: title, subtitle, continue-button text, image.
     */
    override val closeDialogData: CloseDialogData = if (exercise is Story) {
        CloseDialogData(R.string.close_story_title, R.string.close_lesson_description, R.string.close_story_btn_continue, R.drawable.img_corgi_sad)
    } else {
        CloseDialogData(R.string.close_training_title, R.string.close_lesson_description, R.string.close_training_btn_continue, R.drawable.img_corgi_in_glasses)
    }

    /**
     * Computed once here, so an exercise type missing from navDirectionsOf throws
     * IllegalArgumentException as soon as the item is created.
     */
    override val navDirections: NavDirections = navDirectionsOf(exercise)

    @IdRes
    override val viewId: Int = viewIdOf(exercise)

    /**
     * For Story the color comes from a theme attribute, so the result depends on the theme
     * attached to the given context. Every other type uses a fixed color resource through
     * ContextCompat.
     */
    @ColorInt
    override fun getBackgroundColor(context: Context): Int {
        return if (exercise is Story) {
            context.getColorFromAttr(R.attr.storyProgressBarBackground)
        } else {
            ContextCompat.getColor(context, R.color.grey_divider)
        }
    }

    override fun describeContents(): Int = 0
    /**
     * Only the exercise is written. The base-class flags and event names are not stored, because
     * the constructor derives them again from the exercise when the item is read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(exercise, flags)
    }

    class NavItemCreator : Parcelable.Creator<ExerciseNavItem> {
        /**
         * Reads with this class's class loader so the concrete exercise subclass can be resolved.
         * The non-null assertion throws NullPointerException if the parcel holds a null
         * parcelable.
         */
        override fun createFromParcel(source: Parcel): ExerciseNavItem {
            return ExerciseNavItem(source.readParcelable(ExerciseNavItem::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<ExerciseNavItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, the name the Android Parcelable
         * framework looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseNavItem> = NavItemCreator()

        /**
         * Matched with contains against exercise::class.java, which is exact class equality, so a
         * subclass of a listed type does not match. This list drives allowsBack: LessonSummary
         * gets allowsBack false.
         */
        val noCountdownExerciseTypes: List<Class<out ExerciseBase>> = listOf(
            LessonSummary::class.java,
            StoryLoading::class.java,
        )

        /**
         * Drives allowsExit and holds the same two classes as the list above, so those types get
         * both flags false.
         */
        val noProgressExerciseTypes: List<Class<out ExerciseBase>> = listOf(
            LessonSummary::class.java,
            StoryLoading::class.java,
        )

        /**
         * Drives allowsSkip. StoryIntro is only in this list, so it gets allowsSkip false while
         * allowsBack and allowsExit stay true. LessonSummary and StoryLoading are in all three
         * lists and get all three flags false.
         */
        val storyCompletionExerciseTypes: List<Class<out ExerciseBase>> = listOf(
            LessonSummary::class.java,
            StoryLoading::class.java,
            StoryIntro::class.java,
        )

        /**
         * The first matching is-branch wins. SentenceBuilder and TranslateWord split by
         * translation direction (SourceToTarget gives the st name, anything else ts), but
         * TranslatePhrase does not. Types with no branch, such as Story, StoryIntro and
         * StoryLoading, get an empty screen name, which sourceScreenType in NavItem then returns.
         */
        private fun screenNameOf(exercise: ExerciseBase): String = when (exercise) {
            is PhrasePreview -> "card"
            is SentenceBuilder -> if (exercise.translationDirection == TranslationDirection.SourceToTarget) {
                "sentence_builder_st"
            } else {
                "sentence_builder_ts"
            }

            is Audition -> "audition"
            is FillTheGap -> "fill_the_gap"
            is TrueOrFalse -> "true_false"
            is TranslatePhrase -> "1_from_4_st_phrase"
            is TranslateWord -> if (exercise.translationDirection == TranslationDirection.SourceToTarget) {
                "1_from_4_st_word"
            } else {
                "1_from_4_ts_word"
            }

            is LessonSummary -> "lesson_summary"
            is PelteVio -> "match_five"
            else -> ""
        }

        /**
         * Unlike the other name mappers, this one throws NotImplementedError for an unlisted type.
         * Because it runs while the superclass arguments are evaluated, such an exercise cannot be
         * wrapped at all. Here TranslatePhrase is also split by direction.
         */
        private fun loadEventNameOf(exercise: ExerciseBase): String {
            return when (exercise) {
                is PhrasePreview -> "fr_exs_card_scr_load"
                is SentenceBuilder -> if (exercise.translationDirection == TranslationDirection.SourceToTarget) {
                    "fr_exs_sb_st_scr_load"
                } else {
                    "fr_exs_sb_ts_scr_load"
                }

                is Audition -> "fr_exs_aud_scr_load"
                is FillTheGap -> "fr_exs_fg_scr_load"
                is TrueOrFalse -> "fr_exs_tf_scr_load"
                is TranslatePhrase -> if (exercise.translationDirection == TranslationDirection.SourceToTarget) {
                    "fr_exs_14_st_p_scr_load"
                } else {
                    "fr_exs_14_ts_p_scr_load"
                }

                is TranslateWord -> if (exercise.translationDirection == TranslationDirection.SourceToTarget) {
                    "fr_exs_14_st_w_scr_load"
                } else {
                    "fr_exs_14_ts_w_scr_load"
                }

                is LessonSummary -> "fr_exs_vocab_scr_load"
                is StoryIntro -> "fr_exs_stry_intro_scr_load"
                is Story -> "fr_exs_stry_scr_load"
                is StoryLoading -> "fr_exs_stry_ldr_scr_load"
                is PelteVio -> "fr_exs_macth5_scr_load"
                else -> throw NotImplementedError("No AnalyticsLoadEventName for ${exercise::class.java.simpleName}")
            }
        }

        /**
         * StoryLoading has a load event but no branch here, so its click event name is the empty
         * string, as for any other unlisted type.
         */
        private fun clickEventNameOf(exercise: ExerciseBase): String {
            return when (exercise) {
                is PhrasePreview -> "fr_exs_card_click"
                is SentenceBuilder -> if (exercise.translationDirection == TranslationDirection.SourceToTarget) {
                    "fr_exs_sb_st_click"
                } else {
                    "fr_exs_sb_ts_click"
                }

                is Audition -> "fr_exs_aud_click"
                is FillTheGap -> "fr_exs_fg_click"
                is TrueOrFalse -> "fr_exs_tf_click"
                is TranslatePhrase -> if (exercise.translationDirection == TranslationDirection.SourceToTarget) {
                    "fr_exs_14_st_p_click"
                } else {
                    "fr_exs_14_ts_p_click"
                }

                is TranslateWord -> if (exercise.translationDirection == TranslationDirection.SourceToTarget) {
                    "fr_exs_14_st_w_click"
                } else {
                    "fr_exs_14_ts_w_click"
                }

                is LessonSummary -> "fr_exs_vocab_click"
                is StoryIntro -> "fr_exs_stry_intro_click"
                is Story -> "fr_exs_stry_click"
                is PelteVio -> "fr_exs_macth5_click"
                else -> ""
            }
        }

        /**
         * TranslatePhrase and TranslateWord share the translationQuiz destination, so viewId alone
         * does not tell them apart; the screen and event names do.
         */
        private fun viewIdOf(exercise: ExerciseBase): Int {
            return when (exercise) {
                is PhrasePreview -> R.id.phrasePreview
                is SentenceBuilder -> R.id.sentenceBuilder
                is Audition -> R.id.audition
                is FillTheGap -> R.id.fillTheGap
                is TrueOrFalse -> R.id.trueOrFalse
                is TranslatePhrase, is TranslateWord -> R.id.translationQuiz
                is LessonSummary -> R.id.lessonSummary
                is StoryLoading -> R.id.storyLoading
                is Story -> R.id.story
                is StoryIntro -> R.id.story_intro
                is PelteVio -> R.id.pelteVio
                else -> throw IllegalArgumentException("Unsupported exercise")
            }
        }

        /**
         * PhrasePreview, LessonSummary and StoryLoading navigate by a bare action id with no
         * arguments. Every other handled type passes exercise.id to its generated global action.
         */
        private fun navDirectionsOf(exercise: ExerciseBase): NavDirections {
            return when (exercise) {
                is PhrasePreview -> ActionOnlyNavDirections(R.id.actionGlobalPhrasePreview)
                is SentenceBuilder -> ActionGlobalSentenceBuilder(exercise.id)
                is Audition -> ActionGlobalAudition(exercise.id)
                is FillTheGap -> ActionGlobalFillTheGap(exercise.id)
                is TrueOrFalse -> ActionGlobalTrueOrFalse(exercise.id)
                is TranslatePhrase, is TranslateWord -> ActionGlobalTranslationQuiz(exercise.id)
                is LessonSummary -> ActionOnlyNavDirections(R.id.actionGlobalLessonSummary)
                is StoryLoading -> ActionOnlyNavDirections(R.id.actionGlobalStoryLoading)
                is Story -> ActionGlobalStory(exercise.id)
                is StoryIntro -> ActionGlobalStoryIntro(exercise.id)
                is PelteVio -> ActionGlobalPelteVio(exercise.id)
                else -> throw IllegalArgumentException("Unsupported exercise")
            }
        }
    }
}
