// Stand-in for Readium's shared model (org.readium.r2.shared), which no registry serves: the parts
// of an EPUB publication the app reads.
package org.readium.r2.shared

/** A file of the publication; [href] is its path in the EPUB with a leading "/". */
class Link(val href: String?, val typeLink: String?)

class Publication(val title: String?, val readingOrder: List<Link>, val resources: List<Link>)
