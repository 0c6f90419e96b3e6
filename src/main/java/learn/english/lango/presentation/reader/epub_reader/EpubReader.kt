/*
 * Drives a book reader shown in a web view: settings and commands go into page script as
 * javascript: URLs, and page script calls back through the @JavascriptInterface methods. openEpub
 * clears the loaded flag and launches openEpubFile on a background scope. When the page finishes,
 * the web client applies theme, padding and the last read position. Read-aloud runs in a loop:
 * speakParagraph hands text to speechManager, whose listener highlights progress and, on
 * completion, asks the page to start the next element. readerWebView and speechManager are
 * lateinit and must be assigned before any of these paths run.
 */
package learn.english.lango.presentation.reader.epub_reader

import android.annotation.SuppressLint
import android.content.res.Resources
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.gallelio.ui.view.FolioWebView
import com.google.gson.Gson
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.content.model.ReaderConfig
import app.reader.epub.WordPopupListener
import app.reader.epub.openEpubFile
import app.util.dpToPx
import app.content.model.WordWithFormsAndStatus
import d.a.a.a.n.reader.EpubWithData
import learn.english.lango.presentation.reader.mapper.WordsTranslationMapper
import learn.english.lango.utils.SpeechManager
import learn.english.lango.utils.nonReadableRegex
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Element
import org.readium.r2.streamer.parser.PubBox
import org.readium.r2.streamer.server.Server

class EpubReader(
    val r2StreamerServer: Server,
    val resources: Resources,
    private val gson: Gson,
    private val wordsTranslationToReaderWordsMapper: WordsTranslationMapper,
) : DefaultLifecycleObserver {
    /**
     * Scales page-reported rectangles to physical pixels and turns the web view's contentHeight
     * into pixels for the progress calculation.
     */
    private val density: Float = resources.displayMetrics.density
    var topPaddingPx = dpToPx(52)
    var bottomPaddingPx = dpToPx(52)
    /**
     * Keys are lowercased words, because wrapWordsInSpans looks each word up with
     * lowercase(Locale.getDefault()); a word missing here is left as plain text.
     */
    val readerWords = mutableMapOf<String, WordWithFormsAndStatus>()

    private var bookTitle: String? = null
    lateinit var publicationBox: PubBox
    private var bookBaseUrl: String? = null

    /**
     * Every javascript: call goes through this view, so touching it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var readerWebView: FolioWebView
    lateinit var speechManager: SpeechManager

    data class CurrentReadElement(val id: Int, val text: String)

    var lastReadCfi: String? = null
    var readerConfig: ReaderConfig? = null
    var isNightMode = false
    /**
     * Set to false by openEpub and to true in onPageFinished, and read through isContentLoaded.
     */
    private var isPageLoaded = false
    /**
     * Set by speakParagraph; its id tells startAudioReading where to continue, and
     * highlightElement sends nothing while it is null.
     */
    var currentReadElement: CurrentReadElement? = null
    var readerListener: WordPopupListener? = null

    private val coroutineExceptionHandler = CoroutineErrorHandler()
    /**
     * Background work runs on Default, while the web view calls switch to Main explicitly.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default + Job() + coroutineExceptionHandler)

    /**
     * Completed moves on to the next element, Progress highlights the spoken range, and Idle
     * clears the highlight by passing a null range.
     */
    val speechListener = object : SpeechManager.StateListener {
        override fun onStateChanged(state: SpeechManager.UtteranceState) {
            when (state) {
                is SpeechManager.UtteranceState.Completed -> continueAudioReading()
                is SpeechManager.UtteranceState.Progress -> highlightElement(state.range)
                is SpeechManager.UtteranceState.Idle -> highlightElement(null)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        computeLastReadCfi()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // This cancels running coroutines but leaves the scope's Job itself active; the server is
        // stopped only if it is alive or was started.
        coroutineScope.coroutineContext.cancelChildren()
        if (r2StreamerServer.isAlive || r2StreamerServer.wasStarted()) {
            r2StreamerServer.stop()
        }
    }

    private fun setConfig(themeId: Int, textSize: Int, withTransition: Boolean) {
        // The values are inlined into the script call, so withTransition arrives as the literal
        // true or false.
        readerWebView.loadUrl("javascript:setConfig($themeId,$textSize,$withTransition)")
    }

    private fun computeLastReadCfi() =
        coroutineScope.launch(Dispatchers.Main) {
            readerWebView.loadUrl("javascript:computeLastReadCfi()")
        }

    private fun continueAudioReading() =
        coroutineScope.launch(Dispatchers.Main) {
            // With no current element, the page receives startAudioReading(null).
            readerWebView.loadUrl("javascript:startAudioReading(${currentReadElement?.id})")
        }

    private fun highlightElement(range: IntRange?) {
        if (currentReadElement != null) {
            // For example, range 3..7 yields highlightReadElement(3,7), and a null range yields
            // highlightReadElement(null,null).
            val url = "javascript:highlightReadElement(${range?.first},${range?.last})"
            readerWebView.loadUrl(url)
        }
    }

    private val webClient =
        object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Night mode maps to theme 2 and day mode to theme 1, applied without a
                // transition; this is skipped while readerConfig is null.
                readerConfig?.let { setConfig(if (isNightMode) 2 else 1, it.textSize, false) }
                readerWebView.loadUrl("javascript:updateWebViewVerticalPadding($topPaddingPx,$bottomPaddingPx)")
                // Issued after the style and padding calls, and only when a position was stored.
                lastReadCfi?.let { readerWebView.loadUrl("javascript:scrollToCfi(\"$it\")") }
                readerListener?.hidePopup()
                isPageLoaded = true
            }

            @SuppressLint("NewApi")
            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                val path = request.url.path
                // Sub-resource favicon requests get an empty image/png response with a null
                // stream; everything else returns null and loads normally.
                return if (path != null && !request.isForMainFrame && path.endsWith("/favicon.ico")) {
                    try {
                        WebResourceResponse("image/png", null, null)
                    } catch (e: Exception) {
                        null
                    }
                } else null
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true stops every navigation the page starts, so link clicks never
                // leave the loaded page.
                return true
            }

            // The older string-URL overload applies the same favicon rule, matched anywhere in the
            // lowercased URL.
            override fun shouldInterceptRequest(view: WebView, url: String) = when {
                url.lowercase(Locale.getDefault()).contains("/favicon.ico") ->
                    try {
                        WebResourceResponse("image/png", null, null)
                    } catch (e: Exception) {
                        null
                    }
                else -> null
            }
        };

    private val consoleClient = ConsoleLogWebChromeClient()

    /**
     * Wraps every known word of the element's text nodes in a span carrying
     * the word's id and highlight class, then does the same for all children.
     */
    fun wrapWordsInSpans(element: Element) {
        // Each text node of this element is handled first, and then the method recurses into the
        // child elements.
        for (node in element.textNodes()) {
            val text: String = node.text()
            val words = mutableListOf<String>()
            words.clear()
            // The text is split at whitespace and at inner word boundaries, edge commas and
            // periods are stripped, and then the outer non-word characters go; for example,
            // "Hello, world." leaves Hello and world once empty pieces are removed.
            words.addAll(
                text.split(wordSplitRegex).map {
                    val cleanedWord = it.replace(edgePunctuationRegex, "")
                    // The anchored pattern matches once, so joinToString yields just the captured
                    // core of the piece.
                    nonWordEdgesRegex.findAll(cleanedWord).map { match -> match.groupValues[1] }.joinToString()
                }
            )

            words.removeIf(String::isEmpty)

            // Filter out empty words and words containing non-breakable spaces
            val filteredWords = mutableListOf<String>()

            for (word in words) {
                if (word.isEmpty())                continue
                if (word.contains('\u00A0'))       continue   // Non-breakable space
                filteredWords.add(word)
            }

            val html = StringBuilder()
            // The count of characters of text already emitted; searching from here keeps words in
            // order, so in "the cat the" the second "the" is found after the first.
            var charOffset = 0

            filteredWords.forEach { word ->
                val wordToSpanIndex = word.lowercase(Locale.getDefault())
                val readerWord = readerWords[wordToSpanIndex]

                val startIndex = text.indexOf(word, charOffset)
                // A word not found is skipped, and the text it would have covered is emitted later
                // as gap or tail text.
                if (startIndex < 0) return@forEach

                html.append(escapeHtmlText(text.substring(charOffset, startIndex)))

                if (readerWord != null) {
                    // The word's id serves both as the span id and as a class, and the status
                    // supplies the highlight class.
                    val noStyleTabSpannedWord = String.format(
                        Locale.ENGLISH,
                        "<span id=\"%d\" class=\"word %s %d\">%s</span>",
                        readerWord.id,
                        readerWord.mappedStatus.highlightCssClassName,
                        readerWord.id,
                        escapeHtmlText(word)
                    )

                    html.append(noStyleTabSpannedWord)
                } else {
                    html.append(escapeHtmlText(word))
                }

                charOffset = startIndex + word.length
            }

            // Text after the last matched word is kept, so the characters of the node survive in
            // full.
            html.append(escapeHtmlText(text.substring(charOffset)))

            // DataNode content is written out unescaped, which is why every text piece above is
            // escaped by hand.
            val newNode = DataNode(html.toString())

            node.replaceWith(newNode)
        }

        element.children().forEach {
            wrapWordsInSpans(it)
        }
    }

    private fun escapeHtmlText(value: String): String =
        value.replace("&", "&#38;").replace("<", "&lt;").replace(">", "&gt;")

    @JavascriptInterface
    fun nextChapterClick() {
        computeLastReadCfi()
        readerListener?.clearPopup()
    }

    @JavascriptInterface
    fun onWordClick(wordId: String, jsonRect: String) {
        // The rectangle is parsed from JSON and scaled by density; a wordId that is not an integer
        // throws NumberFormatException.
        val clientRect: DomRect = gson.fromJson(jsonRect, DomRect::class.java)
        readerListener?.showPopup(
            clientRect.toRectF(density),
            wordId.toInt()
        )
    }

    @JavascriptInterface
    fun onRatingButtonClick(buttonId: String) {
        // Only the id "likeButton" counts as true; any other id sets false.
        readerListener?.setHighlighted(buttonId == "likeButton")
    }

    @JavascriptInterface
    fun onSentenceClick(paragraphId: String, paragraphText: String, jsonRect: String) {
        val clientRect: DomRect = gson.fromJson(jsonRect, DomRect::class.java)
        readerListener?.showSentence(
            clientRect.toRectF(density),
            paragraphId,
            paragraphText
        )
    }

    @JavascriptInterface
    fun speakParagraph(text: String, elementId: String) {
        currentReadElement = CurrentReadElement(elementId.toInt(), text)

        // Empty text is not spoken; the page is asked right away to continue with the next
        // element.
        if (currentReadElement!!.text.isEmpty()) {
            continueAudioReading()
            return
        }

        // Blank out non-readable parts with spaces so that text offsets stay the same
        var readableText = currentReadElement!!.text
        // Each match is replaced everywhere by the same number of spaces, so a 3-character match
        // becomes 3 spaces and Progress ranges still line up with the original text.
        for (match in nonReadableRegex.findAll(readableText).map { it.value }) {
            readableText = readableText.replace(match, " ".repeat(match.length))
        }

        speechManager.speak(text = readableText, tag = "audiobook_reader_scope")
    }

    @JavascriptInterface
    fun stopSpeak() {
        readerListener?.dismiss()
    }

    @JavascriptInterface
    fun storeLastReadCfi(cfi: String) {
        // This runs on GlobalScope, not on the class scope, so onDestroy does not cancel it.
        GlobalScope.launch(Dispatchers.Main) {
            readerListener?.apply {
                val realHeight = readerWebView.contentHeight * density
                val height = readerWebView.height.toDouble()
                // For example, height 1000, scrollY 500, contentHeight 3000 and density 2 give
                // realHeight 6000, so progress is 1500 / 6000 = 0.25.
                var progress = ((height + readerWebView.scrollY) / realHeight).toFloat()
                progress = when {
                    // A page not laid out yet has no height: 0 / 0 reads as nothing read.
                    progress.isNaN() -> 0.0f
                    progress > 1 -> 1.0f
                    progress < 0 -> 0.0f
                    else -> progress
                }
                saveReadingProgress(cfi, progress)
            }
        }
    }

    @JavascriptInterface
    fun webViewClick() {
    }


    /** The address the loopback server serves the book at, with the port it really listens on. */
    val streamerBaseUrl: String
        get() = "http://127.0.0.1:${r2StreamerServer.listeningPort}/"

    /** The URL of the reading-order item shown, the base for its relative links. */
    var streamerUrl: String = ""

    /** The page built from that item, as handed to the web view. */
    var bookHtml: String = ""

    val isContentLoaded: Boolean
        get() = isPageLoaded

    val webViewClient: WebViewClient
        get() = webClient

    val webChromeClient: WebChromeClient
        get() = consoleClient

    fun applyReaderStyle(themeId: Int, textSize: Int, withTransition: Boolean) =
        setConfig(themeId, textSize, withTransition)

    /** Parses and serves the EPUB, then shows its first reading-order item in the web view. */
    fun openEpub(epubWithData: EpubWithData) {
        isPageLoaded = false
        // The reader itself is passed in so that openEpubFile can fill its fields; failures reach
        // CoroutineErrorHandler.
        coroutineScope.launch { openEpubFile(this@EpubReader, epubWithData) }
    }

    companion object {
        /**
         * Captures the text between any leading and trailing non-word characters, matching as
         * little as possible.
         */
        private val nonWordEdgesRegex = Regex("^\\W*(.*?)\\W*$")
        /**
         * Splits at whitespace runs and at word boundaries, except at the start or end of the
         * text.
         */
        private val wordSplitRegex = Regex("\\s+|\\b(?!^|$)")
        /**
         * Removes one comma or period from each end.
         */
        private val edgePunctuationRegex = Regex("^[,.]|[,.]$")
    }

    private class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Exceptions from launched coroutines are logged and absorbed here, so they don't crash the app.
            Log.e("EpubReader", exception.message, exception)
        }
    }

    private class ConsoleLogWebChromeClient : WebChromeClient() {
        /**
         * Page-load progress is ignored.
         */
        override fun onProgressChanged(view: WebView, i: Int) {}

        override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
            super.onConsoleMessage(cm)
            val msg = cm.message() + " [" + cm.sourceId() + ":" + cm.lineNumber() + "]"
            // For these levels the message is reported as handled by returning true; any other
            // level returns false.
            when (cm.messageLevel()) {
                ConsoleMessage.MessageLevel.LOG,
                ConsoleMessage.MessageLevel.DEBUG,
                ConsoleMessage.MessageLevel.TIP,
                ConsoleMessage.MessageLevel.WARNING,
                ConsoleMessage.MessageLevel.ERROR -> return true
                else -> {}
            }
            return false
        }
    }
}
