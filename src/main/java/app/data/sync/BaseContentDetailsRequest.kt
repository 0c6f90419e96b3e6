/*
 * Keeps one content item's epub file, translation paragraphs and word translations up to date on
 * the device. Each download step first compares a language key, or the cached file state, with
 * what is stored and returns early when nothing changed. Only then does it call the network source
 * and pass the results to abstract save hooks. Subclasses supply the storage, the keys and the
 * save logic. This class fixes the order of steps: data is saved before its key is updated, so a
 * save that throws leaves the old key and the next call retries.
 */
package app.data.sync

import kotlinx.coroutines.flow.first
import app.data.database.datasource.VocabularyRepository
import learn.english.lango.data.network.datasource.NetworkDataSource
import app.data.prefs.UserPreferences
import app.data.storage.StorageDataSource
import app.content.model.ContentEpubDetails
import app.content.model.DownloadState
import app.content.model.TranslationParagraph
import learn.english.lango.domain.model.Word
import app.content.model.WordForm
import app.content.model.WordWithForms
import app.content.model.WordWithFormsAndStatus

abstract class BaseContentDetailsRequest(
    val contentId: Int,
    val isPublic: Boolean,
    val networkDataSource: NetworkDataSource,
    val databaseDataSource: VocabularyRepository,
    val storageDataSource: StorageDataSource,
    val prefsDataSource: UserPreferences
) {
    suspend fun downloadAndUpdateTranslationParagraphsIfNeeded(availableLanguageKey: String) {
        // A blank key means there is nothing to fetch, and the cache is left untouched.
        if (availableLanguageKey.isBlank()) return
        val cachedKey = getCachedParagraphsKey()
        // A null cached key never equals a non-blank key, so the first call always downloads.
        if (cachedKey == availableLanguageKey) return

        val translationParagraphs = networkDataSource.downloadTranslationParagraphsFromJson(availableLanguageKey)
        saveParagraphs(translationParagraphs)
        updateParagraphsKey(availableLanguageKey)
    }

    suspend fun downloadAndUpdateTranslationsIfNeeded(availableLanguageKey: String) {
        if (availableLanguageKey.isBlank()) return
        val cachedKey = getCachedTranslationsKey()
        if (cachedKey == availableLanguageKey) return

        val remoteWords = networkDataSource.downloadWordsTranslationsFromJson(availableLanguageKey)
        // Stored words are keyed by word id. If two stored entries share an id, the later one
        // wins.
        val newItems = getTranslations().map { it.wordWithForms }.associateBy { it.word.id }
        // This is a copy, so newItems stays the unmodified baseline for the comparison below.
        val updatedWordsMap = HashMap(newItems)

        // Merge each remote word into the stored one with the same id
        for (remoteWord in remoteWords) {
            val existing = updatedWordsMap[remoteWord.id]
            val oldWord = existing?.word

            // Stored form strings are unioned with the remote word. For example, stored
            // {"ran","runs"} plus remote "run" gives {"ran","runs","run"}. With no stored entry,
            // only the remote word remains.
            val mergedForms = existing?.wordForms?.map { it.word }?.plus(remoteWord.word)?.toSet()
                ?: setOf(remoteWord.word)

            // Translations are a union, so the stored translations are never dropped by a
            // download.
            val mergedTranslations = oldWord?.translations?.plus(remoteWord.translations)
                ?: remoteWord.translations.toSet()

            // Lemma comes from the remote word, pos from the stored word, and the other nullable
            // fields from the remote word unless it is null. trainWithImage is true if either side
            // is true.
            val newWord = Word(
                id = remoteWord.id,
                lemma = remoteWord.lemma,
                translations = mergedTranslations,
                pos = oldWord?.pos ?: remoteWord.pos,
                transcript = remoteWord.transcript ?: oldWord?.transcript,
                definition = remoteWord.definition ?: oldWord?.definition,
                example = remoteWord.example ?: oldWord?.example,
                image = remoteWord.image ?: oldWord?.image,
                video = remoteWord.video ?: oldWord?.video,
                trainWithImage = oldWord?.trainWithImage == true || remoteWord.trainWithImage
            )

            // Every form is rebuilt under the remote id.
            val newForms = mergedForms.map { WordForm(it, remoteWord.id) }.toSet()
            updatedWordsMap[remoteWord.id] = WordWithForms(newWord, newForms)
        }

        // Only words that differ from the stored ones are saved
        val modifiedWords = buildMap {
            for ((id, item) in updatedWordsMap) {
                // Words are compared with equals against the baseline, so a download identical to
                // the stored data saves nothing.
                if (item != newItems[id]) {
                    put(id, item)
                }
            }
        }
        if (modifiedWords.isNotEmpty()) {
            saveTranslations(modifiedWords.values.toList())
        }
        // The key is updated even when nothing changed, so repeating the same key returns early.
        updateTranslationsKey(availableLanguageKey)
    }

    suspend fun downloadContentFileIfNeeded(
        url: String?,
        cachedFilePathProvider: suspend () -> String?,
        isUpToDate: suspend () -> Boolean,
        saveFile: suspend (ByteArray) -> Unit
    ) {
        if (url.isNullOrBlank()) return
        val cachedFile = cachedFilePathProvider()
        // A download is skipped only when the path is non-blank and isUpToDate returns true. A
        // null or blank path always forces a download.
        if (cachedFile != null && cachedFile.isNotBlank() && isUpToDate()) return

        // Progress states are skipped until the first Finished state. If the flow ends without
        // one, first throws NoSuchElementException.
        val downloadedData = networkDataSource.downloadFile(url)
            .first { it is DownloadState.Finished } as DownloadState.Finished
        saveFile(downloadedData.data)
    }

    abstract suspend fun getFileDetails(): ContentEpubDetails
    abstract suspend fun isContentUpToDate(): Boolean
    abstract suspend fun getParagraphs(): List<TranslationParagraph>
    abstract suspend fun getTranslations(): List<WordWithFormsAndStatus>

    abstract suspend fun saveParagraphs(paragraphs: List<TranslationParagraph>)
    abstract suspend fun saveTranslations(words: List<WordWithForms>)
    open suspend fun saveContentFile(bytes: ByteArray) = saveLocalEpubFile(bytes)

    // The epub is stored on the device and its path recorded in the database.
    abstract suspend fun saveLocalEpubFile(bytes: ByteArray)
    abstract suspend fun getEpubFilePath(): String?
    suspend fun isLocalEpubFileExists(): Boolean = isContentUpToDate()

    abstract suspend fun getCachedParagraphsKey(): String?
    abstract suspend fun getCachedTranslationsKey(): String?
    abstract suspend fun getRemoteParagraphsKey(): String?
    abstract suspend fun getRemoteTranslationsKey(): String?

    abstract suspend fun updateParagraphsKey(key: String)
    abstract suspend fun updateTranslationsKey(key: String)

    abstract suspend fun cleanUpStaleData()

    suspend fun downloadEpub(
        epubUrl: String,
        getFilePath: suspend () -> String?,
        isFileExists: suspend () -> Boolean,
        saveTo: suspend (ByteArray) -> Unit
    ) = downloadContentFileIfNeeded(epubUrl, getFilePath, isFileExists, saveTo)

    /**
     * The argument is used as a language key, not fetched as a URL.
     */
    suspend fun downloadTranslations(url: String) = downloadAndUpdateTranslationsIfNeeded(url)

    suspend fun downloadTranslationParagraphs(url: String) = downloadAndUpdateTranslationParagraphsIfNeeded(url)
}
