/*
 * Builds a ContentDetails for one content item from a BaseContentDetailsRequest. Stale data is
 * cleaned up first. Public content is then downloaded: the epub, translations and paragraphs are
 * fetched at the same time in the caller's scope. Private content must already have a local epub
 * path. The result is read back from the source's getters, so downloads must finish before it is
 * assembled.
 */
package app.data.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.util.logError
import app.content.model.ContentDetails
import learn.english.lango.data.network.exception.RetrofitException
import learn.english.lango.utils.exceptions.ContentLoadingException
import learn.english.lango.utils.exceptions.ContentNotExistException

class ContentDetailsSync constructor(
    private val source: BaseContentDetailsRequest
) {

    /**
     * Throws ContentNotExistException when private content has no epub path; a null path becomes
     * "" in the result.
     */
    suspend operator fun invoke(scope: CoroutineScope): ContentDetails {
        source.cleanUpStaleData()
        if (source.isPublic) {
            downloadPublicDetails(scope)
        } else {
            if (source.getEpubFilePath().isNullOrBlank()) {
                throw ContentNotExistException()
            }
        }

        return ContentDetails(
            source.contentId,
            source.getEpubFilePath() ?: "",
            source.getTranslations(),
            source.getParagraphs(),
            source.getRemoteParagraphsKey()
        )
    }


    private suspend fun downloadPublicDetails(scope: CoroutineScope) {
        try {
            val fileDetails = source.getFileDetails()
            val epubUrl = fileDetails.epubUrl
            val translationUrl = fileDetails.translationJsonUrl
            val paragraphsUrl = fileDetails.translationParagraphsUrl
            // A blank epub URL throws IllegalArgumentException, which the RetrofitException catch
            // below does not absorb.
            require(epubUrl.isNotBlank()) {
                "Url of epub must not be empty"
            }

            // The three requests start together and run concurrently; each await afterwards
            // rethrows that request's failure inside this try.
            val downloadBook = scope.async {
                source.downloadEpub(
                    epubUrl = epubUrl,
                    getFilePath = source::getEpubFilePath,
                    isFileExists = source::isLocalEpubFileExists,
                    saveTo = source::saveLocalEpubFile
                )
            }

            val downloadTranslations = scope.async {
                // When the URL is null the block yields null, so that download is skipped.
                translationUrl?.let {
                    source.downloadTranslations(translationUrl)
                }
            }

            val downloadParagraphs = scope.async {
                paragraphsUrl?.let {
                    source.downloadTranslationParagraphs(paragraphsUrl)
                }
            }

            downloadBook.await()
            downloadTranslations.await()
            downloadParagraphs.await()
        } catch (e: RetrofitException) {
            // ContentLoadingException is thrown only when no usable local copy exists.
            logError(e, "")
            // epub file path and cached key exist:
            // assume that the file was synced
            if (source.getEpubFilePath().isNullOrBlank() ||
                source.getCachedTranslationsKey().isNullOrBlank()
            ) throw ContentLoadingException()
        }
    }
}
