/*
 * Asks the content repository's database source whether the given content id is rated.
 */
package app.domain.interactors

internal suspend fun CourseContentHolder.isContentRated(contentId: Int) = contentRepository.databaseDataSource.isContentRated(contentId)
