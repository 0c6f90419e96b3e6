package app.reader.epub

import app.content.model.WordWithForms
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node

/** Appends [nodes] as the last children of this element (of the element a wrap made, when there is one). */
internal fun Element?.appendNodes(vararg nodes: Node) {
    this?.appendChildren(nodes.toList())
}

/** The forms a word takes in a text; each of them is highlighted as the word. */
internal val WordWithForms.forms get() = wordForms
