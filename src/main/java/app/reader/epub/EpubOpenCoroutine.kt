/*
 * Opens an EPUB for reading. It parses the book, serves it through the local streamer server,
 * fetches the first reading-order document over HTTP, rewrites that XHTML with Jsoup and loads the
 * result into the reader's WebView. The function updates the passed EpubReader in a fixed order:
 * readerWords, publicationBox, the server registration, streamerUrl and finally bookHtml.
 * Highlight words, translated paragraphs and extra params from EpubWithData decide which markup is
 * injected. Parsing and the fetch run on the caller's dispatcher, and only the WebView load
 * switches to Main.
 */
package app.reader.epub

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import learn.english.lango.huawei.R
import d.a.a.a.n.reader.EpubWithData
import learn.english.lango.presentation.reader.epub_reader.EpubReader
import learn.english.lango.utils.exceptions.AppException
import org.jsoup.Jsoup
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Element
import org.jsoup.nodes.Entities
import org.jsoup.nodes.Node
import org.jsoup.parser.Parser
import org.readium.r2.streamer.parser.EpubParser
import java.net.URL
import java.util.Locale

internal suspend fun openEpubFile(epubReader: EpubReader, epubWithData: EpubWithData) {
    // readerWords is rebuilt from scratch each time. Every form maps to its parent word, so forms
    // "run" and "ran" both map to the word run. If two words share a form, the later pair wins in
    // putAll.
    epubReader.readerWords.clear()
    epubReader.readerWords.putAll(epubWithData.wordsToHighlight.values.flatMap { word ->
        word.wordWithForms.forms.map { formWord ->
            formWord.word to word
        }
    })

    val book = epubWithData.epubFilePath
    // A null parse result becomes an AppException with the broken-file message, before any server
    // state is touched.
    val epubParseResult = EpubParser().parse(book) ?: throw AppException(R.string.err_epub_file_broken)

    // A running server is stopped first so that it can take this book through addEpub and start
    // again.
    if (epubReader.r2StreamerServer.wasStarted()) {
        epubReader.r2StreamerServer.stop()
    }

    // The text after the last slash becomes the mount path, so "/books/a.epub" gives "a.epub",
    // served under "/a.epub". With no slash, lastIndexOf gives -1 and the whole string is kept.
    val subPathForBook = book.substring(book.lastIndexOf("/") + 1)

    // This must be set before addEpub, which reads publication and container from publicationBox.
    epubReader.publicationBox = epubParseResult
    epubReader.r2StreamerServer.addEpub(
        epubReader.publicationBox.publication,
        epubReader.publicationBox.container,
        "/" + subPathForBook,
        null
    )
    epubReader.r2StreamerServer.start()

    // By default first element of epub's publication sorted by reading order
    val resource = epubReader.publicationBox.publication.readingOrder.first()
    // The parts are joined without separators, so any slashes must come from the base URL and the
    // href. first() throws on an empty reading order, and the !! throws on a null href.
    val path = StringBuilder()
        .append(epubReader.streamerBaseUrl)
        .append(subPathForBook)
        .append(resource.href!!)
        .toString()
    epubReader.streamerUrl = path

    val uri = Uri.parse(path)
    val url = URL(uri.toString())
    // This is a blocking fetch from the server that was just started, made on whatever dispatcher
    // called this function.
    val connection = url.openConnection()

    val inputStream = connection.getInputStream()
    // The XML parser keeps the XHTML structure as written, and streamerUrl is the base for
    // resolving relative links.
    val doc = Jsoup.parse(inputStream, "UTF-8", epubReader.streamerUrl, Parser.xmlParser())
    // With xhtml escaping and pretty printing off, the output stays valid XHTML and text
    // whitespace is not reflowed.
    doc.outputSettings()
        .escapeMode(Entities.EscapeMode.xhtml)
        .indentAmount(0)
        .prettyPrint(false)

    // Add CSS
    val link = String.format(
        epubReader.resources.getString(R.string.css_tag),
        "file:///android_asset/css/Style.css"
    )
    doc.head().append("\n")
    doc.head().append(link)
    doc.head().append("\n")

    // Add JS and meta
    val meta = StringBuilder()
    // The script_tag template is filled once per asset, and the scripts appear in the head in the
    // order they are appended.
    val script =epubReader.resources.getString(R.string.script_tag)
    meta.append(String.format(script, "file:///android_asset/js/jsface.min.js")).append('\n')
    meta.append(String.format(script, "file:///android_asset/js/jquery-3.5.1.min.js")).append('\n')
    meta.append(String.format(script, "file:///android_asset/js/Bridge.js")).append('\n')
    meta.append(String.format(script, "file:///android_asset/js/readium-cfi.umd.js")).append('\n')
    meta.append(String.format(script, "file:///android_asset/js/rangefix.js")).append('\n')
    meta.append(String.format(script, "file:///android_asset/js/jquery-throttle.js")).append('\n')
    meta.append("<meta name=\"viewport\" content=\"height=device-height, user-scalable=no\"/>").append('\n')

    doc.head().append(meta.toString())
    doc.head().append("\n")

    // Add the epub and other XML namespaces to the html element
    doc.getElementsByTag("html").apply {
        attr("xmlns:epub", "http://www.idpf.org/2007/ops")
        attr("xmlns:ibooks", "http://www.apple.com/2011/iBooks")
        attr("xmlns:m", "http://www.w3.org/1998/Math/MathML")
        attr("xmlns:xlink", "http://www.w3.org/1999/xlink")
        attr("xmlns", "http://www.w3.org/1999/xhtml")
    }

    // Wrap each paragraph of the body into a numbered translation div
    val paragraphTags = listOf(
        "p", "li"
    )

    // All p elements are collected before any li, so numbering counts p first. For example, two p
    // and one li get ids 0 and 1 for the p elements and 2 for the li.
    val paragraphsToUpdate = mutableListOf<Element>()
    for (paragraphTag in paragraphTags) {
        val body = doc.body()
        paragraphsToUpdate.addAll(body.getElementsByTag(paragraphTag))
    }

    // Paragraphs whose parent is a video keep their index unused, so div ids can have gaps.
    paragraphsToUpdate.forEachIndexed { index, paragraph ->
        // Skip paragraphs placed inside a video element
        if (paragraph.parent()!!.tag().normalName() != "video") {
            val divHtml = String.format(Locale.ENGLISH,
                "<div class=\"translationDiv\" id=%d></div>", index)
            paragraph.wrap(divHtml)

            // Add a translation image for paragraphs that have a translation
            val translationImage = epubWithData.translationParagraphs[paragraph.id()]
            if (translationImage != null) {
                val translationImageHtml = String.format(
                    Locale.ENGLISH,
                    "<img class=\"translationImg\" id=\"%s\"></img>",
                    paragraph.id()
                )
                // After wrap, the parent is the new translationDiv, so the image lands inside it
                // after the paragraph. DataNode writes its text unescaped.
                paragraph.parent().appendNodes(DataNode(translationImageHtml))
            }

            // Wrap words inside each paragraph for translation
            epubReader.wrapWordsInSpans(paragraph)
        }
    }

    // Add "Like/Dislike" buttons in the end of the page
    val elements = mutableListOf<Node>()
    // Without extraParams, no rating or next-chapter markup is added.
    if (epubWithData.extraParams != null) {
        val ratingButtonsHtml =
            if (epubWithData.extraParams.shouldRate)
                "<div class=\"contentRatingDiv\">\n" +
                        "   <div id=\"dislikeButton\" class=\"ratingButton\">\n" +
                        "      <img class=\"ratingImg\"/>\n" +
                        "      <span class=\"ratingButtonText\">Dislike</span>\n" +
                        "   </div>\n" +
                        "   <div id=\"likeButton\" class=\"ratingButton\">\n" +
                        "      <img class=\"ratingImg\"/>\n" +
                        "      <span class=\"ratingButtonText\">Like</span>\n" +
                        "   </div>\n" +
                        "</div>"
            else
                "<div class=\"contentRatingDiv\">\n" +
                        "</div>"
        // When shouldRate is false, an empty rating container is still appended.
        elements.add(DataNode(ratingButtonsHtml))

        // Add "Next chapter" button for books that have a continuation
        if (epubWithData.extraParams is EpubWithData.ExtraParams.ExtraBookParams
            && epubWithData.extraParams.hasContinuation) {
            val nextChapterButtonHtml = String.format(
                Locale.ENGLISH,
                "<div class=\"nextChapterDiv\">" +
                        " <img class=\"nextChapterImg\"/>" +
                        "<div class=\"nextChapterTextDiv\">" +
                        " <span class=\"nextChapterFirstText\">%s</span>" +
                        "<span class=\"nextChapterSecondText\">%s</span>" +
                        " </div>" +
                        "</div>",
                epubWithData.extraParams.contentTitle,
                epubReader.resources.getString(
                    R.string.chapter_ordered_template,
                    epubWithData.extraParams.nextChapterPosition
                ).uppercase()
            )
            elements.add(DataNode(nextChapterButtonHtml))
        }

        // The buttons go after all existing body content.
        doc.body().appendNodes(*elements.toTypedArray())
    }

    epubReader.bookHtml = doc.outerHtml()

    // WebView calls must run on the main thread. Using streamerUrl as the base URL lets relative
    // resources resolve against the streamer.
    withContext(Dispatchers.Main) {
        epubReader.readerWebView.loadDataWithBaseURL(
            epubReader.streamerUrl,
            epubReader.bookHtml,
            "application/xhtml+xml",
            "UTF-8",
            null)
    }
}
