/*
 * Click listener that passes the phrase captured when the row was bound to the holder, which
 * forwards it to the adapter's item callback.
 */
package app.lesson.phrasereview

import android.view.View
import app.lesson.exercise.ExercisePhrase

internal class PhraseItemClickListener(
    private val holder: PhraseReviewAdapter.PhraseViewHolder,
    private val phrase: ExercisePhrase,
) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.invokeItemClick(phrase)
    }
}
