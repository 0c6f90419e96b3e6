package app.domain.interactors

import app.data.repository.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import learn.english.lango.domain.model.ChapterPosition

class GetChapterPositionInteractor(private val contentRepository: ContentRepository) {

  /**
   * Null is passed through from the repository unchanged; the lookup runs on the IO dispatcher.
   */
  suspend fun getChapterPosition(params: Params): ChapterPosition? =
    withContext(Dispatchers.IO) {
      contentRepository.getChapterPositionInBook(params.bookId, params.chapterId)
    }

  data class Params(val bookId: Int, val chapterId: Int)

  /** The reworked book details' form: the position of a chapter listed in the book, so known. */
  suspend operator fun invoke(params: Params): ChapterPosition = requireNotNull(getChapterPosition(params))
}
