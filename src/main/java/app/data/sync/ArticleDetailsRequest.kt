/*
 * Ties the shared content-details workflow of BaseContentDetailsRequest to a single public
 * article. Each hook it overrides calls the vocabulary repository, storage, network or preferences
 * with articleId. The repository supplies the paragraph and translation keys, the cached data and
 * the recorded epub path. Storage holds the epub bytes and answers whether the content is current.
 * The network call takes a language code read from the preferences.
 */
package app.data.sync

import app.content.model.ContentEpubDetails
import app.content.model.ContentType
import app.content.model.TranslationParagraph
import app.content.model.WordWithForms
import app.content.model.WordWithFormsAndStatus
import app.data.database.datasource.VocabularyRepository
import learn.english.lango.data.network.datasource.NetworkDataSource
import app.data.prefs.UserPreferences
import app.data.storage.StorageDataSource

/**
 * contentType is used only when fetching file details from the network; every other hook works
 * from articleId alone.
 */
class ArticleDetailsRequest(
    private val articleId: Int,
    private val contentType: ContentType,
    networkDataSource: NetworkDataSource,
    databaseDataSource: VocabularyRepository,
    storageDataSource: StorageDataSource,
    prefsDataSource: UserPreferences
) : BaseContentDetailsRequest(
    contentId = articleId,
    isPublic = true,
    networkDataSource = networkDataSource,
    databaseDataSource = databaseDataSource,
    storageDataSource = storageDataSource,
    prefsDataSource = prefsDataSource
) {
    /** The same request, with the preferences handed in before the storage. */
    constructor(
        articleId: Int,
        contentType: ContentType,
        networkDataSource: NetworkDataSource,
        databaseDataSource: VocabularyRepository,
        prefsDataSource: UserPreferences,
        storageDataSource: StorageDataSource
    ) : this(articleId, contentType, networkDataSource, databaseDataSource, storageDataSource, prefsDataSource)

    override suspend fun getCachedParagraphsKey(): String? = databaseDataSource.fetchTitle(articleId)
    override suspend fun getCachedTranslationsKey(): String? = databaseDataSource.getSubtitle(articleId)
    /**
     * Unlike the other three key lookups, the remote paragraphs key is typed non-null.
     */
    override suspend fun getRemoteParagraphsKey(): String = databaseDataSource.getTitle(articleId)
    override suspend fun getRemoteTranslationsKey(): String? = databaseDataSource.getLabel(articleId)

    override suspend fun getFileDetails(): ContentEpubDetails {
        // Takes the language code of the current system language's locale, for example "en", and
        // passes it to the network call.
        val lang = prefsDataSource.getCurrentSystemLanguage().locale.language
        return networkDataSource.getContentDetails(articleId, lang, contentType)
    }

    override suspend fun getParagraphs(): List<TranslationParagraph> = databaseDataSource.loadTopicItems(articleId)
    override suspend fun getTranslations(): List<WordWithFormsAndStatus> = databaseDataSource.loadCards(articleId)

    /**
     * Content counts as up to date only when the article's epub exists in storage; no keys are
     * compared here.
     */
    override suspend fun isContentUpToDate(): Boolean = storageDataSource.articleEpubExists(articleId)
    override suspend fun cleanUpStaleData() = databaseDataSource.deleteById(articleId)

    // Stores the epub file locally and records its path in the database
    override suspend fun saveLocalEpubFile(bytes: ByteArray) {
        // The path is only known after the bytes are written, so the database update has to
        // follow; if the save throws, the stored path stays unchanged.
        val localPath = storageDataSource.saveArticlesEpubFile(articleId, bytes)
        databaseDataSource.setName(articleId, localPath)
    }

    /**
     * Returns null when the repository holds no path for this article.
     */
    override suspend fun getEpubFilePath(): String? = databaseDataSource.getArticleEpubFilePath(articleId)

    override suspend fun saveParagraphs(paragraphs: List<TranslationParagraph>) = databaseDataSource.upsertTopics(articleId, paragraphs)
    override suspend fun saveTranslations(translations: List<WordWithForms>) = databaseDataSource.addLessonItems(articleId, translations)

    /**
     * Keys are stored per articleId, separately for paragraphs and translations.
     */
    override suspend fun updateParagraphsKey(key: String) = databaseDataSource.setNote(articleId, key)
    override suspend fun updateTranslationsKey(key: String) = databaseDataSource.renameTopic(articleId, key)
}
