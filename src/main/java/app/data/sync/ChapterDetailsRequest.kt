/*
 * Binds the content-details hooks of BaseContentDetailsRequest to one chapter, chosen by
 * chapterId. Each override reads or writes that chapter's data in VocabularyRepository, its EPUB
 * file in StorageDataSource, or its details from NetworkDataSource. The key getters and updaters
 * each map to a repository text field of the chapter.
 */
package app.data.sync

import app.content.model.ContentEpubDetails
import app.content.model.ContentType
import app.content.model.TranslationParagraph
import app.content.model.WordWithForms
import app.data.database.datasource.VocabularyRepository
import learn.english.lango.data.network.datasource.NetworkDataSource
import app.data.prefs.UserPreferences
import app.data.storage.StorageDataSource

class ChapterDetailsRequest(
    val chapterId: Int,
    isPublic: Boolean,
    networkDataSource: NetworkDataSource,
    databaseDataSource: VocabularyRepository,
    storageDataSource: StorageDataSource,
    prefsDataSource: UserPreferences
) : BaseContentDetailsRequest(
    chapterId,
    isPublic,
    networkDataSource,
    databaseDataSource,
    storageDataSource,
    prefsDataSource
) {

    /**
     * The four key getters read four different chapter fields: display name, description, summary
     * and name.
     */
    override suspend fun getCachedParagraphsKey() = databaseDataSource.getDisplayName(chapterId)

    override suspend fun getCachedTranslationsKey() = databaseDataSource.getDescription(chapterId)

    override suspend fun getRemoteParagraphsKey() = databaseDataSource.getSummary(chapterId)

    override suspend fun getRemoteTranslationsKey() = databaseDataSource.getName(chapterId)

    /**
     * The paragraphs key is written through renameList. The translations key is written through
     * setDescription, the same field getCachedTranslationsKey reads back.
     */
    override suspend fun updateParagraphsKey(key: String) = databaseDataSource.renameList(chapterId, key)

    override suspend fun updateTranslationsKey(key: String) = databaseDataSource.setDescription(chapterId, key)

    /**
     * Details are requested in the language code of the current system locale, always as
     * ContentType.Book.
     */
    override suspend fun getFileDetails(): ContentEpubDetails {
        val language = prefsDataSource.getCurrentSystemLanguage().locale.language
        return networkDataSource.getContentDetails(chapterId, language, ContentType.Book)
    }

    /**
     * The file is saved first, because the value that setLabel records on the chapter is the one
     * returned by saveChaptersEpub.
     */
    override suspend fun saveLocalEpubFile(body: ByteArray) {
        val storageFile = storageDataSource.saveChaptersEpub(chapterId, body)
        databaseDataSource.setLabel(chapterId, storageFile)
    }

    override suspend fun getEpubFilePath(): String? = databaseDataSource.getChapterEpubFilePath(chapterId)

    /**
     * Counts as up to date whenever the chapter's EPUB file exists in storage. No key or version
     * is compared here.
     */
    override suspend fun isContentUpToDate() = storageDataSource.chapterEpubExists(chapterId)

    override suspend fun getParagraphs() = databaseDataSource.loadTopics(chapterId)

    override suspend fun getTranslations() = databaseDataSource.loadCategoryItems(chapterId)

    /**
     * Clean-up archives this chapter through the repository.
     */
    override suspend fun cleanUpStaleData() = databaseDataSource.archive(chapterId)

    /**
     * Paragraphs and translations are written through updateTopicItems and replaceNotes, both
     * keyed by chapterId.
     */
    override suspend fun saveParagraphs(items: List<TranslationParagraph>) = databaseDataSource.updateTopicItems(chapterId, items)

    override suspend fun saveTranslations(items: List<WordWithForms>) = databaseDataSource.replaceNotes(chapterId, items)
}
