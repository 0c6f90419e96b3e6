// Stand-in for Readium streamer's EPUB parser (org.readium.r2.streamer.parser), which no registry
// serves: finds the package document (OPF) through META-INF/container.xml and reads its title,
// manifest (the resources) and spine (the reading order).
package org.readium.r2.streamer.parser

import java.net.URI
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.parser.Parser
import org.readium.r2.shared.Link
import org.readium.r2.shared.Publication
import org.readium.r2.streamer.container.Container

data class PubBox(val publication: Publication, val container: Container)

class EpubParser {
    /** The publication of the EPUB at [fileAtPath], or null when it is not a readable EPUB. */
    fun parse(fileAtPath: String, title: String = ""): PubBox? = try {
        val container = Container(fileAtPath)
        val opfPath = xml(container, "META-INF/container.xml").tags("rootfile").first().attr("full-path")
        val opf = xml(container, opfPath)
        // Manifest hrefs are relative to the OPF; links are absolute paths in the EPUB.
        val base = URI("/$opfPath")
        val manifest = opf.tags("item").associate { item ->
            item.attr("id") to Link(base.resolve(item.attr("href")).path, item.attr("media-type"))
        }
        val readingOrder = opf.tags("itemref").mapNotNull { manifest[it.attr("idref")] }
        val bookTitle = opf.tags("title").firstOrNull()?.text() ?: title
        PubBox(Publication(bookTitle, readingOrder, manifest.values.toList()), container)
    } catch (e: Exception) {
        null
    }

    private fun xml(container: Container, path: String): Document =
        Jsoup.parse(String(container.data(path) ?: throw IllegalArgumentException("no $path")), "", Parser.xmlParser())

    /** Elements named [name], with or without a namespace prefix ("opf:item", "dc:title"). */
    private fun Document.tags(name: String): List<Element> =
        allElements.filter { it.tagName().substringAfter(':') == name }
}
