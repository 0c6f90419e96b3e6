/*
 * Forwards the range's contentId, then its id, to getNextChapterId and returns the result.
 */
package app.domain.interactors

suspend fun NextChapterIdCoroutine(
  interactor: ContentRepositoryHolder2,
  chapterRequest: ContentRepositoryHolder2.PageRange
) = interactor.contentRepository.getNextChapterId(
  chapterRequest.contentId, chapterRequest.id
)
