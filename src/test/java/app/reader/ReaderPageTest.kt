/*
 * Tests EpubReader on its own, without the app's screens or navigation. The first test writes a
 * one-chapter EPUB to a temporary folder and has the reader open it through a readium Server on
 * port 0. It then reads back the HTML the reader handed to the web view's shadow, and feeds a tap
 * back through the bridge. The second test stores a place on a web view that was never laid out.
 * RecordingListener stands in for the reader screen and keeps only the taps and the saved places
 * it receives.
 */
package app.reader

import android.graphics.RectF
import android.os.Looper
import app.content.model.WordForm
import app.content.model.WordWithForms
import app.content.model.WordWithFormsAndStatus
import app.domain.model.LearningStatus
import app.reader.epub.WordPopupListener
import com.gallelio.ui.view.FolioWebView
import com.google.gson.Gson
import d.a.a.a.n.reader.EpubWithData
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import learn.english.lango.domain.model.Word
import learn.english.lango.presentation.reader.epub_reader.EpubReader
import learn.english.lango.presentation.reader.mapper.WordsTranslationMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.di.resetWorkManager
import org.junit.After
import org.junit.Rule
import org.koin.core.context.stopKoin
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.readium.r2.streamer.server.Server
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReaderPageTest {

    /**
     * JUnit deletes the folder and the EPUB in it after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() {
        stopKoin()
        resetWorkManager()
    }

    /** A one-chapter EPUB: container.xml, the package document and the chapter. */
    private fun chapterEpub(): File = folder.newFile("chapter.epub").also { file ->
        ZipOutputStream(file.outputStream()).use { zip ->
            fun put(path: String, text: String) {
                // One stored entry per call. use closes the stream afterwards, and closing writes
                // the zip's central directory.
                zip.putNextEntry(ZipEntry(path))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
            // container.xml points the reader at OEBPS/content.opf, whose spine lists the single
            // chapter.
            put("META-INF/container.xml", """<?xml version="1.0"?>
                <container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container">
                <rootfiles><rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles>
                </container>""")
            put("OEBPS/content.opf", """<?xml version="1.0"?>
                <package xmlns="http://www.idpf.org/2007/opf" version="3.0">
                <metadata xmlns:dc="http://purl.org/dc/elements/1.1/"><dc:title>Fruit</dc:title></metadata>
                <manifest><item id="c1" href="text/chapter1.xhtml" media-type="application/xhtml+xml"/></manifest>
                <spine><itemref idref="c1"/></spine>
                </package>""")
            put("OEBPS/text/chapter1.xhtml", """<?xml version="1.0" encoding="UTF-8"?>
                <html xmlns="http://www.w3.org/1999/xhtml"><head><title>One</title></head>
                <body><p id="p1">She ate apples every day.</p></body></html>""")
        }
    }

    @Test
    fun chapterOpensAsAPageWithItsWordsAndATappedWordReachesTheListener() {
        val context = RuntimeEnvironment.getApplication()
        // Word 7 with the translation "manzana".
        val apple = Word(7, "apple", setOf("manzana"), null, null, null, null, null, null, false)
        // The form "apples" carries id 7, which lets the reader match the plural in the text to
        // this word.
        val word = WordWithFormsAndStatus(
            WordWithForms(apple, setOf(WordForm("apple", 7), WordForm("apples", 7))), LearningStatus.LEARNING
        )
        // Port 0 lets the system pick any free port, and streamerBaseUrl reflects the one it
        // picked.
        val reader = EpubReader(Server(0), context.resources, Gson(), WordsTranslationMapper())
        reader.readerWebView = FolioWebView(context, null)
        val listener = RecordingListener()
        reader.readerListener = listener

        // Word 7 is the only known word. hasContinuation is what adds the next-chapter block
        // checked below.
        reader.openEpub(
            EpubWithData(
                chapterEpub().path, mapOf(7 to word), emptyMap(),
                EpubWithData.ExtraParams.ExtraBookParams(
                    hasContinuation = true, contentTitle = "Fruit", nextChapterPosition = 2, showContentRating = true
                )
            )
        )
        val webView = shadowOf(reader.readerWebView)
        val deadline = System.currentTimeMillis() + 10_000
        // The loop also ends at the 10 s deadline, in which case the !! below throws instead of an
        // assertion failing.
        while (webView.lastLoadDataWithBaseURL == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The base URL is read before the server is stopped, so the port is released before the
        // assertions run.
        val serverUrl = reader.streamerBaseUrl
        reader.r2StreamerServer.stop()

        // The chapter comes from the loopback server and is shown with the app's style and bridge,
        // its known word wrapped for taps and the next-chapter block at its end.
        val page = webView.lastLoadDataWithBaseURL!!
        // The base URL is the streamer's URL, then the EPUB's file name, then the chapter's path
        // inside the zip.
        assertEquals("${serverUrl}chapter.epub/OEBPS/text/chapter1.xhtml", page.baseUrl)
        // The LEARNING word is wrapped with its id twice, once as the element id and once as a
        // class, next to highlightYellow.
        assertTrue(page.data, page.data.contains("She ate <span id=\"7\" class=\"word highlightYellow 7\">apples</span> every day."))
        assertTrue(page.data.contains("file:///android_asset/css/Style.css"))
        assertTrue(page.data.contains("file:///android_asset/js/Bridge.js"))
        assertTrue(page.data.contains("nextChapterDiv"))

        // The page's bridge reports a tapped word by its id and its place, in device pixels.
        reader.onWordClick("7", """{"left":10,"top":20,"right":30,"bottom":40}""")
        // Each side of the box is scaled by the density. At a density of 1.5, the box (10, 20, 30,
        // 40) becomes (15, 30, 45, 60).
        val density = context.resources.displayMetrics.density
        assertEquals(listOf(RectF(10 * density, 20 * density, 30 * density, 40 * density) to 7), listener.taps)
    }

    @Test
    fun aPageNotLaidOutYetStoresItsPlaceWithAProgressInRange() {
        val context = RuntimeEnvironment.getApplication()
        val reader = EpubReader(Server(0), context.resources, Gson(), WordsTranslationMapper())
        // No height yet and no content height: the share read is 0 / 0.
        reader.readerWebView = FolioWebView(context, null)
        val listener = RecordingListener()
        reader.readerListener = listener
        reader.storeLastReadCfi("epubcfi(/6/2!/4/2/1:0)")
        shadowOf(Looper.getMainLooper()).idle()
        // 0 / 0 in float math is NaN. The expected 0f shows that the reader saves 0 in that case.
        assertEquals(listOf("epubcfi(/6/2!/4/2/1:0)" to 0f), listener.saved)
    }

    /** The reader screen's side of the page's bridge, recording the taps and saved places it gets. */
    private class RecordingListener : WordPopupListener {
        /**
         * The box and word id of each showPopup call, in order.
         */
        val taps = mutableListOf<Pair<RectF, Int>>()
        /**
         * The cfi and progress of each saveReadingProgress call, in order.
         */
        val saved = mutableListOf<Pair<String, Float>>()
        override fun showPopup(wordRectF: RectF, statusId: Int) { taps += wordRectF to statusId }
        override fun hidePopup() = Unit
        override fun clearPopup() = Unit
        override fun showSentence(imageRectF: RectF, paragraphText: String, translatedText: String) = Unit
        override fun setHighlighted(isHighlighted: Boolean) = Unit
        override fun setTextSize(cssSelector: String, fontSizePercent: Float) = Unit
        override fun dismiss() = Unit
        override fun onWordClick(wordRect: RectF, wordId: Int) = Unit
        override fun onNextChapterClicked() = Unit
        override fun onSentenceClick(imageRect: RectF, paragraphId: String, paragraphText: String) = Unit
        override fun onContentRated(value: Boolean) = Unit
        override fun onBookClosed(cfi: String, progress: Float) = Unit
        override fun onAudioReadingFinished() = Unit
        override fun saveReadingProgress(cfi: String, progress: Float) { saved += cfi to progress }
    }
}
