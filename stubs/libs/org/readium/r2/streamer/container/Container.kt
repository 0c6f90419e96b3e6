// Stand-in for Readium streamer's container (org.readium.r2.streamer.container), which no registry
// serves: reads the files of an EPUB (a zip) by their path in it.
package org.readium.r2.streamer.container

import java.util.zip.ZipFile

class Container(val rootFile: String) {
    /** The bytes of the file at [relativePath] (a leading "/" is allowed), or null if there is none. */
    fun data(relativePath: String): ByteArray? = ZipFile(rootFile).use { zip ->
        zip.getEntry(relativePath.removePrefix("/"))?.let { entry -> zip.getInputStream(entry).use { it.readBytes() } }
    }
}
