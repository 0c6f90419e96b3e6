/*
 * Runs an EPUB reading screen: a web view driven by an injected EpubReader, with word and sentence
 * popups, a sliding settings panel, a daily-goal bar and an optional banner ad. The view model
 * holds the state. Observers set up in onViewCreated push its config, book data, last position,
 * goal and settings state into the reader and the views. Popup events arrive on a flow that is
 * trimmed and debounced before ReaderActionHandler runs. Both popups share one SpeechManager under
 * the scopes "scope_words" and "scope_sentence", registered in onViewCreated and removed in
 * onDestroyView.
 */
package learn.english.lango.presentation.reader

import android.animation.ObjectAnimator
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.webkit.WebView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import base.android.ads.AdsManager
import base.android.ads.BannerSize
import app.util.dpToPx
import app.util.isDarkMode
import app.util.pxToDp
import app.util.updateMargins
import app.ui.fragment.SlideTransitionFragment
import app.util.bindViewModel
import base.utils.UiState
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.content.model.WordWithFormsAndStatus
import app.domain.model.LearningStatus
import app.ui.binding.ReaderScreenBinding as FragmentReaderBinding
import learn.english.lango.domain.model.ContentLanguageType
import learn.english.lango.domain.model.ReaderContentParams
import learn.english.lango.huawei.R
import learn.english.lango.presentation.reader.epub_reader.EpubReader
import d.a.a.a.n.reader.PopupEvent
import learn.english.lango.presentation.reader.widget.SentencePopupView
import learn.english.lango.presentation.reader.widget.WordPopupView
import learn.english.lango.utils.SpeechManager
import app.ads.AdPlacements
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.math.abs
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import app.reader.BackClickListener
import app.reader.BannerAdImpressionTracker
import app.reader.ReaderActionHandler
import app.reader.ReaderFragmentArgs
import app.reader.ReaderMenuClickListener
import app.reader.ReaderSettingsHideListener
import app.reader.ReaderSettingsShowListener
import app.reader.ReaderViewModel
import app.reader.articleLanguage
import learn.english.lango.utils.widgets.setOnActionClick

class ReaderFragment :
    SlideTransitionFragment(R.layout.fragment_reader),
    WordPopupView.ActionsListener,
    SentencePopupView.ActionsListener {

    internal val binding by viewBinding(FragmentReaderBinding::bind)
    /**
     * Lazy because the arguments bundle can only be read once the fragment is attached; the view
     * model factory below is its first reader.
     */
    private val readerContentParams by lazy {
        ReaderFragmentArgs.fromBundle(requireArguments()).readerContentParams
    }
    /**
     * Resolved on first access, so requireContext() runs then and not at construction.
     */
    internal val epubReader: EpubReader by inject { parametersOf(requireContext().resources) }
    internal val viewModel by viewModel<ReaderViewModel> { parametersOf(readerContentParams) }
    private val speechManager: SpeechManager by inject()
    private val adsManager: AdsManager by inject()
    /**
     * Each getter looks the item up in the toolbar menu on every read, so these can only be used
     * once the menu is inflated.
     */
    internal val settingsMenuItem get() = binding.toolbar.menu.findItem(R.id.action_settings)
    internal val audiobookMenuItem get() = binding.toolbar.menu.findItem(R.id.action_audiobook)
    /**
     * Mirrors the open flag of the last settingsState the observer handled.
     */
    internal var settingsVisible = false

    /**
     * The start offset is read from measuredHeight each time the animator is built. The settings
     * view must be measured before a show or hide, or the offset is 0.
     */
    private val settingsShowAnimator: ObjectAnimator get() = run {
        ObjectAnimator.ofFloat(
            binding.readerSettingsView,
            View.TRANSLATION_Y,
            -binding.readerSettingsView.measuredHeight.toFloat(), 0f
        )
            .apply {
                duration = 350L
                interpolator = FastOutSlowInInterpolator()
                addListener(ReaderSettingsShowListener(binding))
            }
    }

    /**
     * The reverse of the show animator: it runs from 0 up to minus the measured height, speeding
     * up as it leaves.
     */
    private val settingsHideAnimator: ObjectAnimator get() = run {
        ObjectAnimator.ofFloat(
            binding.readerSettingsView,
            View.TRANSLATION_Y,
            0f,
            -binding.readerSettingsView.measuredHeight.toFloat()
        ).apply {
            interpolator = AccelerateInterpolator()
            duration = 350L
            addListener(ReaderSettingsHideListener(binding))
        }
    }

    /**
     * A new instance on every read; the hide path calls reverse() on a fresh one, which plays it
     * from 1 back to 0.
     */
    private val backgroundFadeAnimator: ObjectAnimator get() = run {
        ObjectAnimator.ofFloat(binding.vSettingsBackground, View.ALPHA, 0f, 1f).apply {
            duration = 350L
            interpolator = FastOutSlowInInterpolator()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val applicationInfo = requireContext().applicationInfo
        // Kotlin's infix and binds tighter than !=, so this tests whether the debuggable bit is
        // set in flags.
        val isDebuggable = 0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        if (isDebuggable) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // Tied to the fragment's lifecycle, not the view's, so it outlives view recreation.
        speechManager.observeLifecycle(lifecycle)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        with(binding) {
            // The scope strings must match the ones passed to addListener in onViewCreated, or the
            // listeners stay registered.
            speechManager.removeListener(wordPopupView, "scope_words")
            speechManager.removeListener(sentencePopupView, "scope_sentence")
        }
    }

    /**
     * Pauses the reading timer; onResume resumes it, so the timer only runs between onResume and
     * onPause.
     */
    override fun onPause() {
        super.onPause()
        with(viewModel) {
            if (isSpeaking) {
                stopSpeaking()
            }
            readingTimer.pause()
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.readingTimer.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observes the view lifecycle, so the reader follows each view creation and destruction.
        viewLifecycleOwner.lifecycle.addObserver(epubReader)

        bindViewModel(viewModel)
        // Only Success shows the web view and the settings and audiobook items; any other state
        // hides them while emptyView shows that state.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            val isSuccess = state is UiState.Success
            binding.apply {
                emptyView.updateState(state)
                readerWebView.visibility = if (isSuccess) View.VISIBLE else View.INVISIBLE
            }
            settingsMenuItem.isVisible = isSuccess
            audiobookMenuItem.isVisible = isSuccess
        }
        viewModel.lastReadCfi.observe(viewLifecycleOwner) {
            epubReader.lastReadCfi = it
        }
        // The config is always stored; the style is reapplied at once only when content is already
        // loaded. The first argument is 2 in dark mode and 1 otherwise.
        viewModel.readerConfig.observe(viewLifecycleOwner) {
            val isDarkMode = requireContext().isDarkMode
            val readerBinding = binding
            epubReader.apply {
                readerConfig = it
                isNightMode = isDarkMode
                if (isContentLoaded) {
                    applyReaderStyle(if (isDarkMode) 2 else 1, it.textSize, true)
                }
            }
            speechManager.tts.setSpeechRate(it.ttsSpeed.value)
            readerBinding.readerSettingsView.apply {
                setCurrentTextSize(it.textSize)
                setCurrentTtsSpeed(it.ttsSpeed)
                setDarkMode(isDarkMode)
            }
        }
        viewModel.epubData.observe(viewLifecycleOwner) {
            epubReader.openEpub(it)
        }
        viewModel.dailyGoal.observe(viewLifecycleOwner) {
            with(binding) {
                tvDailyGoalValue.text = getString(
                    R.string.daily_goal_template,
                    it.readingMinutes,
                    it.targetMinutes
                )
                pbDailyGoal.setProgress(it.progressPercent)
                ivDailyGoalCompleted.visibility =
                    if (it.completed) View.VISIBLE else View.GONE
            }
        }
        // animateChange is cleared after animating, so if the same state is delivered again, for
        // example to a recreated view, it takes the direct branch and only sets visibility and
        // alpha.
        viewModel.settingsState.observe(viewLifecycleOwner) {
            if (it.animateChange) {
                if (it.open) {
                    settingsShowAnimator.start()
                    backgroundFadeAnimator.start()
                } else {
                    settingsHideAnimator.start()
                    backgroundFadeAnimator.reverse()
                }
                it.animateChange = false
            } else {
                binding.apply {
                    readerSettingsView.visibility = if (it.open) View.VISIBLE else View.INVISIBLE
                    settingsLayout.visibility = if (it.open) View.VISIBLE else View.INVISIBLE
                    vSettingsBackground.alpha = if (it.open) 1f else 0f
                }
            }
            settingsVisible = it.open
        }
        // A false value changes nothing. Removing all views first keeps a repeated true from
        // stacking banners.
        viewModel.showBannerAd.observe(viewLifecycleOwner) {
            if (it) {
                val adView = adsManager.createBannerView(
                    requireContext(),
                    AdPlacements.bannerReader.adUnitId,
                    BannerSize.Smart,
                    BannerAdImpressionTracker(this)
                )
                binding.apply {
                    sentencePopupView.updateMargins(bottom = 0)
                    flBannerContainer.apply {
                        removeAllViews()
                        addView(adView)
                        visibility = View.VISIBLE
                    }
                }
            }
        }

        // popupEvents has a current value (it is assigned through value) that a new collector gets
        // first; drop(1) skips it so an old event is not replayed. debounce(250L) keeps only the
        // last event of a burst: a dismiss followed within 250 ms by a new tap handles just the
        // tap.
        viewModel.popupEvents
            .drop(1)
            .filterNotNull()
            .debounce(250L)
            .onEach { event ->
                when (event) {
                    is PopupEvent.ClosedEvent -> handleReaderAction(event)
                    is PopupEvent.EmptyEvent -> {
                        hideSentencePopup()
                        resetWebViewTranslation()
                    }
                    else -> handleReaderAction(event)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.apply {
            // Attach the reader to the web view and configure it for the book scripts
            val folioWebView = readerWebView
            // The web view must be set here before the settings and clients below are reached
            // through epubReader.readerWebView.
            epubReader.readerWebView = folioWebView
            epubReader.speechManager = speechManager
            folioWebView.settings.javaScriptEnabled = true
            epubReader.readerWebView.setWebViewClient(epubReader.webViewClient)
            epubReader.readerWebView.setWebChromeClient(epubReader.webChromeClient)
            epubReader.readerWebView.settings.domStorageEnabled = true
            epubReader.readerWebView.settings.defaultTextEncodingName = "UTF-8"
            // Exposes the web view and the reader to page JavaScript under the names
            // "FolioWebView" and "EpubReader".
            epubReader.readerWebView.addJavascriptInterface(epubReader.readerWebView, "FolioWebView")
            epubReader.readerWebView.addJavascriptInterface(epubReader, "EpubReader")

            toolbar.setOnMenuItemClickListener(
                ReaderMenuClickListener(this@ReaderFragment)
            )
            toolbar.setNavigationOnClickListener(
                BackClickListener(this@ReaderFragment)
            )
            // Hidden only for articles whose language is SOURCE; books and other articles show the
            // goal bar. INVISIBLE keeps its space in the layout.
            if ((readerContentParams as? ReaderContentParams.ArticleParams)
                    ?.articleLanguage == ContentLanguageType.SOURCE
            ) {
                layoutDailyGoal.visibility = View.INVISIBLE
            } else {
                layoutDailyGoal.visibility = View.VISIBLE
            }
            wordPopupView.setActionsListener(this@ReaderFragment)
            sentencePopupView.setActionsListener(this@ReaderFragment)

            // Settings panel actions and reader callbacks go straight to the view model.
            readerSettingsView.setActionsListener(viewModel)
            epubReader.readerListener = viewModel
            settingsLayout.setOnClickListener { viewModel.onSettingsClicked() }
            emptyView.setTitle(
                getString(
                    if (readerContentParams is ReaderContentParams.ArticleParams) {
                        R.string.empty_state_article
                    } else {
                        R.string.empty_state_book
                    }
                )
            )
            emptyView.setOnActionClick { viewModel.retry() }

            speechManager.apply {
                addListener(wordPopupView, "scope_words")
                addListener(sentencePopupView, "scope_sentence")
            }
        }
    }

    /**
     * Only the top inset goes into the root padding; the bottom inset becomes margins on the
     * sentence popup and banner.
     */
    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.apply {
            readerRoot.setPadding(
                readerRoot.paddingLeft,
                top,
                readerRoot.paddingRight,
                readerRoot.paddingBottom
            )
            wordPopupView.updateMargins(top = top)
            sentencePopupView.updateMargins(top = top, bottom = bottom)
            flBannerContainer.updateMargins(bottom = bottom)
        }

        epubReader.apply {
            // Top padding in dp is the app bar height plus 12 dp. For example, at density 3 a 168
            // px bar plus 36 px gives 204 px, which is 68 dp. The app bar must already be
            // measured, or only the 12 dp remains.
            topPaddingPx = binding.appbar.measuredHeight
                .plus(dpToPx(12))
                .pxToDp()
            bottomPaddingPx = bottom.pxToDp()
        }
    }

    //region POPUPS ACTIONS
    override fun onWordStatusChanged(
        word: WordWithFormsAndStatus,
        newStatus: LearningStatus
    ) {
        viewModel.changeWordStatus(word, newStatus)
    }

    override fun onWordPopupDismissed() {
        // Routed through popupEvents, so it goes through the debounce before ReaderActionHandler
        // sees it.
        viewModel.popupEvents.value = PopupEvent.ClosedEvent()
    }

    /**
     * Clears the popup's word and runs a page script to remove the word highlight in the book.
     */
    internal fun hideWordPopup() = with(binding.wordPopupView) {
        visibility = View.INVISIBLE
        wordWithForms = null
        epubReader.readerWebView.loadUrl("javascript:removeSelectedWordHighlight()")
    }

    /**
     * Speaking under this scope targets the word popup's listener registered in onViewCreated.
     */
    override fun onPlayWord(word: String) {
        speechManager.speak(word, "scope_words")
    }
    //endregion

    //region SENTENCES
    override fun onSentenceScrolled(yOffset: Int) = translateWebView(yOffset)

    /**
     * Both the sentence and settings scroll callbacks move the web view by the same rule.
     */
    override fun onSettingsScrolled(yOffset: Int) = translateWebView(yOffset)

    override fun onPlayAudio(sentence: String) {
        speechManager.speak(sentence, "scope_sentence")
        // Each play also sends a "voice-over" tracking event.
        viewModel.track("voice-over")
    }

    override fun onDismiss() {
        // An EmptyEvent, after the debounce, hides the sentence popup and resets the web view
        // offset.
        viewModel.popupEvents.value = PopupEvent.EmptyEvent()
    }

    /**
     * Stops only sentence speech, so word playback under "scope_words" is not cut. Clears the
     * popup's data, removes the page highlight and tracks "close".
     */
    internal fun hideSentencePopup() {
        speechManager.stop("scope_sentence")
        binding.sentencePopupView.apply {
            visibility = View.INVISIBLE
            sentence = null
            imageUrl = null
        }
        epubReader.readerWebView.loadUrl("javascript:removeSentenceImageHighlight()")
        viewModel.track("close")
    }
    //endregion

    //region WEBVIEW
    private fun animateTranslationY(translationY: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            binding.readerWebView,
            View.TRANSLATION_Y,
            translationY
        ).apply {
            duration = 150L
        }
    }

    /**
     * Both branches set translationY to minus yOffset: -40 moves the page down 40 px, and 60 moves
     * it up 60 px.
     */
    private fun translateWebView(yOffset: Int) {
        if (yOffset < 0) {
            animateTranslationY(abs(yOffset).toFloat()).start()
        } else {
            animateTranslationY((-1 * yOffset).toFloat()).start()
        }
    }

    /**
     * Animates only when the page is offset, so an already reset view starts no animator.
     */
    internal fun resetWebViewTranslation() = with(binding.readerWebView) {
        if (translationY != 0f) {
            animateTranslationY(0f).start()
        }
    }
    //endregion

    /** The popups and the audiobook follow the view model's reader events (ReaderActionHandler). */
    private fun handleReaderAction(action: PopupEvent) {
        // A new handler is built for each event. Its continuation does nothing on completion, so
        // any result is dropped.
        ReaderActionHandler(this).invoke(action, Continuation(EmptyCoroutineContext) {})
    }

    /** The word popup would stick out above the page by -[overflow] px: the page moves down. */
    override fun onPopupOverflow(overflow: Int) = translateWebView(overflow)

    // Taps on the popups' texts are not used by this screen.
    override fun onTranslationClick(paragraph: Int) = Unit

    override fun onSentenceClick(paragraph: Int) = Unit
}
