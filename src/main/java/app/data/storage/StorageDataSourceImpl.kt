/*
 * Stores chapter and article EPUB bytes as files named by id under the app's private files
 * directory, and reports whether they exist. Four subdirectories are created at construction and
 * recreated by resetStorage; only the two EPUB ones receive files here.
 */
package app.data.storage

import android.content.Context
import java.io.File
import java.io.FileOutputStream

class StorageDataSourceImpl(private val context: Context) : StorageDataSource {
    private val filesDir = context.filesDir

    private val chaptersEpubDir = File("${filesDir.absolutePath}${File.separator}chapters_epub")
    private val chaptersCssDir = File("${filesDir.absolutePath}${File.separator}chapters_css")
    private val articlesEpubDir = File("${filesDir.absolutePath}${File.separator}articles_epub")
    private val articlesCssDir = File("${filesDir.absolutePath}${File.separator}articles_css")

    /**
     * mkdir makes only one level and returns false when the directory already exists, which is
     * ignored.
     */
    init {
        chaptersEpubDir.mkdir()
        chaptersCssDir.mkdir()
        articlesEpubDir.mkdir()
        articlesCssDir.mkdir()
    }

    override suspend fun articleEpubExists(id: Int): Boolean {
        return File(articleEpubPath(id)).exists()
    }

    override suspend fun saveArticlesEpubFile(id: Int, bytes: ByteArray): String {
        val path = articleEpubPath(id)
        writeFile(path, bytes)
        return path
    }

    override suspend fun saveChaptersEpub(id: Int, bytes: ByteArray):String {
        val path = chapterEpubPath(id)
        writeFile(path, bytes)
        return path
    }

    override suspend fun chapterEpubExists(id: Int): Boolean {
        return File(chapterEpubPath(id)).exists()
    }

    /**
     * Directories are recreated right after deletion so later saves can open files in them.
     */
    override suspend fun resetStorage() {
        chaptersEpubDir.deleteRecursively()
        chaptersCssDir.deleteRecursively()
        articlesEpubDir.deleteRecursively()
        articlesCssDir.deleteRecursively()

        chaptersEpubDir.mkdir()
        chaptersCssDir.mkdir()
        articlesEpubDir.mkdir()
        articlesCssDir.mkdir()
    }

    /**
     * Id 42 maps to filesDir/articles_epub/42.epub; the chapter path below follows the same
     * pattern.
     */
    private fun articleEpubPath(id: Int): String {
        return articlesEpubDir.absolutePath + File.separator + id + ".epub"
    }
    private fun chapterEpubPath(id: Int): String {
        return chaptersEpubDir.absolutePath + File.separator + id + ".epub"
    }


    private suspend fun writeFile(path: String, bytes: ByteArray) {
         val file = File(path)
        if (!file.exists()) {
            file.createNewFile()
        }

        // FileOutputStream truncates, so saving an id again replaces its content; use closes the
        // stream even when write throws.
        FileOutputStream(file).use {
            it.write(bytes)
            it.flush()
        }
    }

    companion object {

    }
}
