package app.domain.interactors

/**
 * Passes the range's first, then second, value to getNextChapterId.
 */
suspend fun NextChapterIdCoroutine(
  interactor: ContentRepositoryHolder,
  chapterRequest: ContentRepositoryHolder.PageRange
) = interactor.contentRepository.getNextChapterId(
  chapterRequest.first, chapterRequest.second
)
