/*
 * Shows story lines in a RecyclerView as either a text bubble or a quiz bubble, picking the layout
 * from whether the story line is a quiz. Each holder marks the spoken part of its phrase with a
 * rounded background span. That span needs a StaticLayout built from the measured TextView, so
 * after a text change it is applied only once the view has been laid out. Full binds set the text,
 * click listeners and typing state, while StoryPayload lists refresh only the phrase, the typing
 * state or the selection. Recycling clears listeners and the avatar load.
 */
package lesson.story

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.transition.AutoTransition
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.text.RoundedBackgroundSpan
import app.ui.binding.ItemStoryLineBinding
import app.ui.binding.ItemStoryLineQuizBinding
import app.util.addTargets
import app.util.dpToPx
import app.util.inflate
import app.util.paddingHorizontal
import app.util.getColorFromAttr as resolveThemeColor

import learn.english.lango.huawei.R
import app.courses.lesson.storyline.StoryLineUiWrapper
import app.lesson.exercise.avatar
import app.lesson.exercise.isQuiz

class StoryLineAdapter(
    private val clickListener: StoryLineListener
) : ListAdapter<StoryLineUiWrapper, StoryLineAdapter.StoryLineHolder>(StoryLineDiffCallback()) {

  /**
   * Callbacks to the host; onPhraseClick also receives the phrase TextView, so the caller gets the
   * view that was tapped.
   */
  interface StoryLineListener {
    fun onPhraseClick(item: StoryLineUiWrapper, view: View)

    fun onSpeechClick(item: StoryLineUiWrapper)
  }

  /**
   * Holds the shared phrase and speech-span logic; subclasses supply the views, colors, tint and
   * listener wiring.
   */
  abstract class StoryLineHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun getPhraseView(): TextView

    protected abstract fun spanTextColor(): Int

    protected abstract fun spanBackgroundColor(): Int

    protected abstract fun phraseTextColor(): Int

    protected abstract fun bubblePaddingTop(): Int

    abstract fun animateState(item: StoryLineUiWrapper)

    abstract fun bindClickListeners(item: StoryLineUiWrapper)

    abstract fun clearClickListeners()

    abstract fun phraseTintColor(): Int
    abstract fun selectedColor(): Int
    abstract fun setPhraseTint(color: Int)

    /**
     * Rebuilt whenever the phrase text changes, and read by the span, so it must be set before a
     * speech range is drawn.
     */
    private var phraseLayout: StaticLayout? = null
    /**
     * A fully selected line gets the selected color as its phrase tint; any other state clears the
     * tint.
     */
    open fun selectColor(item: StoryLineUiWrapper) {
      setPhraseTint(if (item.isAllTextSelected) selectedColor() else Color.TRANSPARENT)
    }

    /**
     * Reapplies only the text and speech range, leaving listeners and typing state untouched; the
     * PHRASE payload uses it.
     */
    open fun bindPhrase(item: StoryLineUiWrapper) {
      this.setPhrase(item.storyLine.text, item.speechRange)
    }

    /**
     * Click listeners are attached only once the line has stopped typing, then animateState shows
     * the dots or the phrase to match.
     */
    open fun bind(item: StoryLineUiWrapper) {
      this.setPhrase(item.storyLine.text, item.speechRange)
      if (item.isTyping.not()) {
        bindClickListeners(item)
      }
      animateState(item)
    }

    open fun release() = clearClickListeners()

    /**
     * The text from the previous setPhrase call, used to tell a new phrase from a
     * speech-range-only change.
     */
    private var lastText: String? = null
    protected fun setPhrase(
      text: String,
      speechRange: IntRange?
    ) {
      // With an active range, the phrase gets the holder's tint and a spanned copy of the text;
      // without one, the tint is cleared and the plain text is shown.
      val updateSpeechRange = fun() {
        val speechRange = speechRange
        if (speechRange != null) {
          setPhraseTint(phraseTintColor())
        } else {
          setPhraseTint(Color.TRANSPARENT)
        }
        var phraseText: CharSequence = text
        if (speechRange != null) {
          phraseText = SpannableString(text).also {
            val span = RoundedBackgroundSpan(
              textColor = spanTextColor(),
              outlineColor = phraseTextColor(),
              bgColor = spanBackgroundColor(),
              paddingTopPx = this.bubblePaddingTop(),
              layout = this.phraseLayout!!
            )
            // The range's first and last values become the span's start and end offsets, so 4..8
            // gives start 4 and end 8.
            it.setSpan(span, speechRange.first, speechRange.last, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
          }
        }
        this.getPhraseView().text = phraseText
      }
      // New text goes out plain and waits for layout to rebuild phraseLayout; the same text with a
      // moved range reuses the stored layout and restyles at once.
      if (text != lastText) {
        this.getPhraseView().text = text
        // The span needs the text layout, which can only be built once the view is measured
        getPhraseView().doOnLayout {
          phraseLayout = buildLayout(text)
          updateSpeechRange()
        }
      } else {
        updateSpeechRange()
      }
      // Updated at once, before doOnLayout fires, so a following call with the same text takes the
      // direct branch.
      lastText = text
    }

    /**
     * Built with the view's own paint and its measured width minus paddingHorizontal(), so its
     * line breaks follow the view's; measuredWidth is only meaningful after layout.
     */
    private fun buildLayout(text: String): StaticLayout {
      return with(this.getPhraseView()) {
        StaticLayout.Builder
          .obtain(
            text,
            0,
            text.length,
            paint,
            this.measuredWidth - this.paddingHorizontal()
          )
          .setIncludePad(false)
          .build()
      }
    }
  }

  /**
   * Holder for an ordinary line with an avatar; its span uses the floating background as text
   * color and on-surface as fill.
   */
  inner class TextStoryLineHolder(
    private val binding: ItemStoryLineBinding
  ) : StoryLineHolder(binding.root) {

    /**
     * Reports the phrase view, not the clicked bubble, as the view argument of onPhraseClick.
     */
    inner class TextBubbleClickListener(
      private val binding: ItemStoryLineBinding,
      private val item: StoryLineUiWrapper
    ) : View.OnClickListener {
      override fun onClick(v: View) {
        clickListener.onPhraseClick(this.item, binding.storyPhrase)
      }
    }

    /**
     * Theme colors are resolved once, when the holder is created, and then reused on every bind.
     */
    private val accentColor = itemView.context.resolveThemeColor(R.attr.colorAccent)
    private val bgColor = itemView.context.resolveThemeColor(R.attr.colorBackgroundFloating)
    private val fgColor = itemView.context.resolveThemeColor(R.attr.colorOnSurface)
    private val variantColor =
      itemView.context.resolveThemeColor(R.attr.colorBackgroundFloatingVariant)

    override fun selectedColor(): Int = accentColor

    override fun phraseTintColor(): Int = variantColor
    override fun getPhraseView(): TextView = binding.storyPhrase
    override fun spanTextColor(): Int = bgColor

    override fun spanBackgroundColor(): Int = fgColor

    /**
     * The span outline follows whatever text color the phrase view currently has.
     */
    override fun phraseTextColor(): Int = binding.storyPhrase.currentTextColor

    override fun bubblePaddingTop(): Int = binding.storyBubble.paddingTop

    /**
     * The speech button is activated exactly when a speech range is present.
     */
    override fun bind(item: StoryLineUiWrapper) {
      super.bind(item)
      Glide.with(binding.ivUserImage).load(item.storyLine.avatar).into(binding.ivUserImage)
      binding.btnSpeech.isActivated = item.speechRange != null
    }

    override fun clearClickListeners() {
      binding.storyBubble.setOnClickListener(null)
      binding.btnSpeech.setOnClickListener(null)
    }

    override fun setPhraseTint(color: Int) {
      binding.storyPhrase.backgroundTintList = ColorStateList.valueOf(color)
    }

    override fun bindClickListeners(item: StoryLineUiWrapper) {
      binding.storyBubble.setOnClickListener(
        TextBubbleClickListener(
          this.binding,
          item
        )
      )
      binding.btnSpeech.setOnClickListener {
        clickListener.onSpeechClick(item)
      }
    }

    /**
     * beginDelayedTransition runs before the visibility changes, so the transition records the
     * starting bounds. AutoTransition animates the bubble parts and ChangeBounds moves the avatar.
     * Typing shows the loading dots and hides the phrase and the speech button.
     */
    override fun animateState(item: StoryLineUiWrapper) {
      val toTyping = item.isTyping
      val set = TransitionSet().setOrdering(TransitionSet.ORDERING_TOGETHER)
      val changeBounds = AutoTransition().apply {
        addTargets(
          arrayOf(
            binding.storyBubble,
            binding.loadingDots,
            binding.btnSpeech,
            binding.storyPhrase
          )
        )
      }
      set.addTransition(changeBounds)
      set.addTransition(ChangeBounds().addTarget(binding.ivUserImage))
      TransitionManager.beginDelayedTransition(binding.root, set)
      binding.loadingDots.isVisible = toTyping
      binding.storyPhrase.isGone = toTyping
      binding.btnSpeech.isGone = toTyping
    }

    /**
     * A fully selected line is also raised by 4 dp of elevation; otherwise its elevation drops to
     * 0.
     */
    override fun selectColor(item: StoryLineUiWrapper) {
      super.selectColor(item)
      this.binding.storyPhrase.elevation =
        if (item.isAllTextSelected) 4.dpToPx().toFloat() else 0f
    }

    /**
     * Keeps the speech button's activated state in step with the range after a PHRASE-only update.
     */
    override fun bindPhrase(item: StoryLineUiWrapper) {
      super.bindPhrase(item)
      this.binding.btnSpeech.isActivated = item.speechRange != null
    }

    /**
     * Cancels the Glide request, so a recycled holder doesn't later receive the previous line's
     * avatar.
     */
    override fun release() {
      super.release()
      Glide.with(binding.ivUserImage).clear(binding.ivUserImage)
    }
  }

  /**
   * Same flow as the text holder, but with the primary-variant palette from the theme.
   */
  inner class QuizStoryLineHolder(
    private val binding: ItemStoryLineQuizBinding
  ) : StoryLineHolder(binding.root) {

    /**
     * Like the text listener, it passes the quiz phrase view to onPhraseClick.
     */
    inner class QuizBubbleClickListener(
      private val binding: ItemStoryLineQuizBinding,
      private val item: StoryLineUiWrapper
    ) : View.OnClickListener {
      override fun onClick(v: View) {
        clickListener.onPhraseClick(this.item, binding.storyPhrase)
      }
    }

    private val variantColor =
      itemView.context.resolveThemeColor(R.attr.colorOnPrimaryVariant)
    private val color =
      itemView.context.resolveThemeColor(R.attr.colorPrimaryVariant)

    /**
     * An alpha of 153 out of 255 gives roughly 60% opacity; this paler variant is the tint while a
     * range is spoken.
     */
    private val transparentVariantColor = ColorUtils.setAlphaComponent(variantColor, 153)

    /**
     * Full selection uses the opaque variant, which stands out from the 60% speech tint.
     */
    override fun selectedColor(): Int = variantColor

    override fun phraseTintColor(): Int = transparentVariantColor
    override fun getPhraseView(): TextView = binding.storyPhrase

    override fun spanTextColor(): Int = variantColor
    override fun spanBackgroundColor(): Int = color
    override fun phraseTextColor(): Int = binding.storyPhrase.currentTextColor

    override fun bubblePaddingTop(): Int = binding.storyBubble.paddingTop

    override fun bind(item: StoryLineUiWrapper) {
      super.bind(item)
      Glide.with(this.binding.ivUserImage).load(item.storyLine.avatar).into(this.binding.ivUserImage)
      this.binding.btnSpeech.isActivated = item.speechRange != null
    }

    override fun clearClickListeners() {
      binding.storyBubble.setOnClickListener(null)
      binding.btnSpeech.setOnClickListener(null)
    }

    override fun setPhraseTint(color: Int) {
      binding.storyPhrase.backgroundTintList = ColorStateList.valueOf(color)
    }

    override fun bindClickListeners(item: StoryLineUiWrapper) {
      binding.storyBubble.setOnClickListener(
        QuizBubbleClickListener(
          this.binding,
          item
        )
      )
      binding.btnSpeech.setOnClickListener {
        clickListener.onSpeechClick(item)
      }
    }

    /**
     * Same transition setup as the text holder; the transition must start before the visibility
     * changes.
     */
    override fun animateState(item: StoryLineUiWrapper) {
      val toTyping = item.isTyping
      val set = TransitionSet().setOrdering(TransitionSet.ORDERING_TOGETHER)
      val changeBounds = AutoTransition().apply {
        addTargets(
          arrayOf(
            binding.storyBubble,
            binding.loadingDots,
            binding.btnSpeech,
            binding.storyPhrase
          )
        )
      }
      set.addTransition(changeBounds)
      set.addTransition(ChangeBounds().addTarget(binding.ivUserImage))
      TransitionManager.beginDelayedTransition(binding.root, set)
      binding.loadingDots.isVisible = toTyping
      binding.storyPhrase.isGone = toTyping
      binding.btnSpeech.isGone = toTyping
    }

    override fun bindPhrase(item: StoryLineUiWrapper) {
      super.bindPhrase(item)
      this.binding.btnSpeech.isActivated = item.speechRange != null
    }

    /**
     * Clears the avatar request, like the text holder does.
     */
    override fun release() {
      super.release()
      Glide.with(this.binding.ivUserImage).clear(this.binding.ivUserImage)
    }
  }

  /**
   * The view type is the layout resource id itself, so it is inflated directly and then bound to
   * its binding class; any other id throws.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryLineHolder {
    val binding = parent.inflate(viewType)
    return when (viewType) {
      R.layout.item_story_line -> TextStoryLineHolder(
        ItemStoryLineBinding.bind(binding)
      )

      R.layout.item_story_line_quiz -> QuizStoryLineHolder(
        ItemStoryLineQuizBinding.bind(binding)
      )

      else -> throw IllegalArgumentException()
    }
  }

  /**
   * Each recycled holder drops its click listeners and any pending avatar load through release().
   */
  override fun onViewRecycled(holder: StoryLineHolder) {
    holder.release()
  }

  /**
   * Quiz lines map to the quiz layout and all others to the text layout; onCreateViewHolder relies
   * on these ids.
   */
  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    return if (item.storyLine.isQuiz) R.layout.item_story_line_quiz else R.layout.item_story_line
  }

  override fun onBindViewHolder(holder: StoryLineHolder, position: Int) {
    holder.bind(getItem(position))
  }

  /**
   * An empty payload list falls back to a full bind. Otherwise only payloads[0] is read, as a list
   * of StoryPayload, and its entries are applied in order.
   */
  override fun onBindViewHolder(holder: StoryLineHolder, position: Int, payloads: MutableList<Any>) {
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position)
      return
    }
    val item = getItem(position)
    with(holder) {
      @Suppress("UNCHECKED_CAST")
      (payloads[0] as List<StoryPayload>)
        .forEach {
          when (it) {
            StoryPayload.PHRASE -> bindPhrase(item)
            // Listeners are cleared while typing and restored afterwards, then the dots and phrase
            // are swapped with animation.
            StoryPayload.STATE -> {
              if (item.isTyping) {
                clearClickListeners()
              } else {
                bindClickListeners(item)
              }
              animateState(item)
            }
            // Only the selection tint, plus elevation for text lines, is refreshed here.
            StoryPayload.SELECTED -> selectColor(item)
            else -> {}
          }
        }
    }
  }
}
