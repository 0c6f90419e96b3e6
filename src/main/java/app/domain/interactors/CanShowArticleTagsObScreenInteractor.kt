package app.domain.interactors

import app.content.model.TagType

/**
 * Получение флага для отображения экрана выбора интересующих тем в ОБ
 */
class CanShowArticleTagsObScreenInteractor constructor(private val dependencies: ContentInteractor) {
  suspend operator fun invoke(): Boolean {
    // Allowed only when at least three theme chapters exist.
    return dependencies.contentRepository.getChapters(TagType.THEME).size >= 3
  }
}
