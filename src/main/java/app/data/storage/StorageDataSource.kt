/*
 * Contract for saving chapter and article EPUB bytes by id, checking existence, and wiping
 * storage.
 */
package app.data.storage

interface StorageDataSource {
    suspend fun saveChaptersEpub(id: Int, bytes: ByteArray):String
    suspend fun chapterEpubExists(id: Int): Boolean
    suspend fun resetStorage()
    suspend fun articleEpubExists(id: Int): Boolean
    suspend fun saveArticlesEpubFile(id: Int, bytes: ByteArray): String
}
