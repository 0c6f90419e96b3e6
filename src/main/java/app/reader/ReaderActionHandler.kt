/*
 * Turns reader popup events into changes on a ReaderFragment: starting and stopping audiobook
 * reading, showing, moving and hiding the sentence and word popups, and highlighting words in the
 * reader WebView. ReaderActionHandler wraps the fragment's handleReaderAction as a two-argument
 * function that takes an event and a Continuation. It does all its work synchronously and returns
 * Unit. Each popup keeps the last paragraph, word and word rectangle it showed, and each tap
 * compares against these to decide whether to reposition or animate.
 */
package app.reader

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import app.util.getCompatDrawable
import app.util.toHtml
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.launch
import learn.english.lango.huawei.R
import d.a.a.a.n.reader.PopupEvent as ReaderAction
import learn.english.lango.presentation.reader.ReaderFragment
import d.a.a.a.n.popupanim.PopupLayoutXYListener
import d.a.a.a.n.popupanim.PopupShowRunnable
import d.a.a.a.n.popupanim.TongueXYListener

/**
 * The superclass arguments describe the fragment's handleReaderAction: two parameters, the
 * fragment as receiver, and the method's name and JVM signature.
 */
class ReaderActionHandler(private val fragment: ReaderFragment) : AdaptedFunctionReference(
    2,
    fragment,
    ReaderFragment::class.java,
    "handleReaderAction",
    "handleReaderAction(Llearn/english/lango/presentation/reader/model/ReaderAction;)V",
    4
), Function2<ReaderAction, Continuation<Unit>, Any?> {

    /**
     * p2 is never used; every branch finishes before returning Unit instead of suspending.
     */
    override fun invoke(p1: ReaderAction, p2: Continuation<Unit>): Any {
        val event = p1
        val binding = fragment.binding

        when (event) {
            is ReaderAction.ToggleEvent -> {
                // open set to true starts audiobook reading and shows the stop icon; false stops
                // it and shows the play icon.
                val toStop = event.open

                val icon = if (toStop) {
                    getCompatDrawable(fragment.requireContext(), R.drawable.ic_audiobook_stop)
                } else {
                    getCompatDrawable(fragment.requireContext(), R.drawable.ic_audiobook_play)
                }

                // If the drawable can't be loaded, the menu icon stays as it was.
                if (icon != null) {
                    fragment.audiobookMenuItem.icon = icon
                }

                if (toStop) {
                    // Starting hides both popups, shows plugView over the page and disables the
                    // settings item; the else branch undoes each of these steps.
                    fragment.hideWordPopup()
                    fragment.hideSentencePopup()
                    val plugView = binding.plugView
                    plugView.visibility = View.VISIBLE
                    fragment.settingsMenuItem.isEnabled = false

                    if (fragment.settingsVisible) {
                        fragment.viewModel.hideSettings()
                    }

                    val reader = fragment.epubReader

                    val speechManager = reader.speechManager

                    val listener = reader.speechListener

                    val observerTag = "audiobook_reader_scope"

                    // Stopping removes the listener under this same tag, so the two strings must
                    // stay equal.
                    speechManager.addListener(listener, observerTag)
                    val webView = reader.readerWebView
                    val currentReading = reader.currentReadElement
                    // Reading starts from the current element's id; when no element is set, the
                    // string template inserts the literal null.
                    webView.loadUrl("javascript:startAudioReading(${currentReading?.id})")
                } else {
                    val reader = fragment.epubReader

                    val speechManager = reader.speechManager

                    val listener = reader.speechListener

                    val observerTag = "audiobook_reader_scope"

                    speechManager.removeListener(listener, observerTag)

                    // stop runs as a coroutine in the speech manager's scope, so this handler
                    // returns without waiting for it.
                    speechManager.scope.launch { speechManager.stop() }

                    val element = null

                    // Clearing the element makes the next start pass null to startAudioReading.
                    reader.currentReadElement = element

                    val webView = reader.readerWebView
                    webView.loadUrl("javascript:stopAudioReading()")
                    val plugView = binding.plugView
                    plugView.visibility = View.GONE
                    fragment.settingsMenuItem.isEnabled = true
                }
            }
            is ReaderAction.EmptyEvent -> {
                // An empty event closes only the sentence popup and a closed event only the word
                // popup; both reset the WebView translation.
                fragment.hideSentencePopup()
                fragment.resetWebViewTranslation()
            }
            is ReaderAction.ClosedEvent -> {
                fragment.hideWordPopup()
                fragment.resetWebViewTranslation()
            }
            is ReaderAction.SentenceTapped -> {
                fragment.hideWordPopup()
                val popup = binding.sentencePopup
                val sentence = event.sentence
                val rect = event.imageRectF

                val paragraph2 = sentence.paragraph
                val text = sentence.paragraphText

                // A null current paragraph counts as new. Visibility 4 is View.INVISIBLE, so a
                // hidden popup animates in even for the same paragraph; otherwise only the texts
                // are swapped.
                val isNewParagraph = popup.currentParagraph?.paragraphId != paragraph2.paragraphId
                val needAnimate = isNewParagraph || popup.visibility == 4

                val currentParagraph = paragraph2
                popup.currentParagraph = currentParagraph
                val viewPopup = text
                popup.currentText = viewPopup
                val binding = popup.binding

                with(binding) {
                    tvSource.text = toHtml(currentParagraph.text)
                    tvTarget.text = viewPopup.trim()
                }

                if (needAnimate) {
                    // Posting runs the show animation later from the view's message queue, not
                    // inside this call.
                    popup.post(PopupShowRunnable(popup, rect, isNewParagraph))
                }
            }
            is ReaderAction.WordTapped -> {
                fragment.hideSentencePopup()
                val wordPopup = binding.wordPopup
                val word = event.word
                val wordRectF2 = event.wordRectF
                // Words are compared by id, and RectF equality compares all four edges.
                val isNewWord = wordPopup.currentWord?.getId() != word.getId()
                val isRectChanged = wordRectF2 != wordPopup.currentWordRect
                val currentWord = word
                wordPopup.currentWord = currentWord
                val wordRectF3 = wordRectF2
                wordPopup.currentWordRect = wordRectF3
                // If neither the word nor its rectangle changed, the popup is only shown again,
                // with no layout or text update.
                if (isNewWord || isRectChanged) {
                    val binding = wordPopup.binding

                    // Centres the popup over the word and clamps it to the view's width. Example:
                    // centerX 100, popup width 300 and view width 1080 give -50, which is capped
                    // at 780 and then raised to 0.
                    val left =
                        (wordRectF2.centerX() - binding.popupLayout.width / 2).coerceAtMost(wordPopup.width.toFloat() - binding.popupLayout.width)
                            .coerceAtLeast(0.0f)

                    // Places the popup above the word, between 0 and the view height minus the
                    // popup height. Example: word top 50 and popup height 200 give -150, which is
                    // raised to 0.
                    val top =
                        ((wordRectF2.top - binding.popupLayout.height).coerceAtLeast(0.0f) as Float).coerceAtMost(
                            wordPopup.height.toFloat() - binding.popupLayout.height
                        )

                    // How far the popup would stick out above the view (0 when it fits)
                    val overflow = (wordRectF2.top - binding.popupLayout.height).coerceAtMost(0.0f)

                    val value = left

                    val left2 = value

                    val top2 = top

                    // The tongue is centred on the word and sits at the popup's bottom edge,
                    // raised by the word_popup_elevation dimension in pixels.
                    val tongueX = wordRectF2.centerX() - binding.ivTongue.width / 2
                    val tongueY = top2 + binding.popupLayout.height - wordPopup.context.resources.getDimensionPixelSize(
                        R.dimen.word_popup_elevation
                    )

                    val translations = word.wordWithForms.word.translations
                    with(binding) {
                        tvWord.text = word.getWord()
                        // The first translation is the headline and the next three at most are
                        // joined with commas. For [a, b, c, d, e] this shows a, then b, c, d. An
                        // empty list leaves both texts empty.
                        tvWordTranslation.text = translations.firstOrNull().orEmpty()
                        tvWordDescription.text = translations.drop(1).take(3).joinToString()
                    }

                    wordPopup.show()

                    // A popup that is INVISIBLE jumps straight to its new place and becomes
                    // VISIBLE (0); a popup already on screen slides there.
                    if (wordPopup.visibility == 4) {
                        with(binding) {
                            popupLayout.y = top2
                            popupLayout.x = left2
                            ivTongue.y = tongueY.toFloat()
                            ivTongue.x = tongueX.toFloat()
                        }
                        wordPopup.visibility = 0
                    } else {
                        // Each animator starts from the view's current x and y and runs for 200
                        // ms.
                        val animations = mutableListOf<Animator>()
                        // No target: the update listener moves the views
                        val xAnimator = ValueAnimator.ofPropertyValuesHolder(
                            PropertyValuesHolder.ofFloat(
                                View.X,
                                binding.popupLayout.x,
                                left2
                            ),
                            PropertyValuesHolder.ofFloat(
                                View.Y,
                                binding.popupLayout.y,
                                top2
                            )
                        )
                        xAnimator.addUpdateListener(
                            PopupLayoutXYListener(binding)
                        )
                        xAnimator.duration = 200L


                        val tongueAnimator = ValueAnimator.ofPropertyValuesHolder(
                            PropertyValuesHolder.ofFloat(
                                View.X,
                                binding.ivTongue.x,
                                tongueX.toFloat()
                            ),
                            PropertyValuesHolder.ofFloat(
                                View.Y,
                                binding.ivTongue.y,
                                tongueY.toFloat()
                            )
                        )
                        tongueAnimator.addUpdateListener(
                            TongueXYListener(binding)
                        )
                        tongueAnimator.duration = 200L

                        animations.add(xAnimator)
                        animations.add(tongueAnimator)

                        // Playing both together keeps the popup and its tongue moving in step.
                        AnimatorSet().apply {
                            playTogether(animations)
                            start()
                        }
                    }

                    // Overflow is reported only for a new word: -150 in the example above, and 0
                    // when the popup fits above the word.
                    if (isNewWord) {
                        val listener = wordPopup.actionsListener

                        listener?.onPopupOverflow(overflow.toInt())
                    }
                } else {
                    wordPopup.show()
                }

                val reader = fragment.epubReader

                val webView = reader.readerWebView
                // Runs on every word tap, changed or not, and highlights the word by id with the
                // CSS class of its mapped status.
                webView.loadUrl("javascript:highlightWord(${word.getId()},\"${word.getMappedStatus().getHighlightCssClassName()}\")")
            }
            is ReaderAction.DismissedEvent -> {
                // Dismissal closes both popups and clears the selection in the view model.
                fragment.hideWordPopup()
                fragment.hideSentencePopup()
                fragment.viewModel.clearSelection()
            }
        }

        return Unit
    }
}
