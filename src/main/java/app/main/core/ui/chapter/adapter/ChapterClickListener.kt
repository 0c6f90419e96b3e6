/*
 * Forwards a row tap to the adapter's callback, passing the chapter captured when the row was
 * bound.
 */
package app.main.core.ui.chapter.adapter

import android.view.View
import app.content.model.Chapter
import app.main.core.ui.chapter.model.ChapterUiWrapper

class ChapterClickListener(
    private val chapter: Chapter,
    private val clickListener: ((Chapter) -> Unit),
    private val holder: ChapterAdapter.ChapterViewHolder,
    item: ChapterUiWrapper) : View.OnClickListener {

  override fun onClick(v: View) {
    clickListener.invoke(chapter)
  }
}
