/*
 * Grades a fill-the-gap answer one gap at a time, colouring each gap and the option cell that
 * supplied its word. On any wrong gap, it shows the correct solution after a pause. Gap i is
 * compared with answerWords[i], so gapSlots and answerWords must line up, and an empty gap counts
 * as wrong. The exercise is then marked passed, and two seconds later the answer is stored and the
 * step completed.
 */
package app.presentation.lesson.fillgap

import kotlinx.coroutines.delay
import learn.english.lango.huawei.R
import learn.english.lango.presentation.courses.lesson.fillgap.FillTheGapFragment
import learn.english.lango.ui.words.cell.WordCellView
import learn.english.lango.ui.words.cell.WordGapView

class FillTheGapCheckAnswerCoroutine(private val fragment: FillTheGapFragment) {

    suspend operator fun invoke() {
        val wrongAnswers = ArrayList<Boolean>()
        for ((index, gapView) in fragment.gapSlots.withIndex()) {
            val wordOption = gapView.word
            val isCorrect = wordOption?.text == fragment.answerWords[index]
            val gapState = if (isCorrect) WordGapView.GapState.CORRECT else WordGapView.GapState.ERROR
            val cellState = if (isCorrect) WordCellView.CellState.CORRECT else WordCellView.CellState.ERROR

            // Ищем ячейку с тем же словом, у которой tag равен индексу слова
            val wordCell = fragment.wordOptions.firstOrNull { 
                it.word == wordOption?.text && 
                        it.tag as Int == wordOption?.index
            }
            
            wordCell?.transitionToState(cellState)
            gapView.animateToState(gapState)
            // The list holds correctness flags, so true means the gap was right.
            wrongAnswers.add(isCorrect)
        }

        val hasWrongAnswers = wrongAnswers.any { !it } // Проверяем, есть ли неправильные ответы
        if (hasWrongAnswers) {
            fragment.viewModel.trackCurrentScreenEvent("answer" to "wrong")
            fragment.viewModel.vibratorManager.onWrongAnswer()
            delay(2000L)

            fragment.binding.correctAnswerText.setText(R.string.courses_common_correct_answer)

            // Builds the pool of expected words not yet claimed by cells already marked correct;
            // remove drops one occurrence, so answers [a, a, b] with one correct "a" cell leave
            // [a, b].
            val availableWords = fragment.answerWords.toMutableList()
            fragment.wordOptions.filter { it.state == WordCellView.CellState.CORRECT }.forEach {
                availableWords.remove(it.word)
            }

            // A remaining cell turns correct only while its word is still in the pool, and each
            // match uses up one occurrence, so surplus duplicates are disabled.
            fragment.wordOptions.filter { it.state != WordCellView.CellState.CORRECT }.forEach { wordCell ->
                val cellState =
                    if (availableWords.contains(wordCell.word)) {
                        availableWords.remove(wordCell.word)
                        WordCellView.CellState.CORRECT
                    } else {
                        WordCellView.CellState.DISABLED
                    }
                wordCell.transitionToState(cellState)
            }

            // Every gap is replaced with its expected word, using the gap position as the option
            // index.
            fragment.gapSlots.forEachIndexed { index, gapView ->
                gapView.word = WordOption(index, fragment.answerWords[index])
                gapView.animateToState(WordGapView.GapState.CORRECT)
            }
        } else {
            fragment.viewModel.trackCurrentScreenEvent("answer" to "correct")
            fragment.viewModel.vibratorManager.onCorrectAnswer()
        }

        delay(500L)
        fragment.viewModel.setExerciseAsPassed(fragment.exerciseTitle, "fill_the_gap")
        delay(2000L)
        fragment.viewModel.putAnswer(fragment.exerciseId, !hasWrongAnswers)
        fragment.viewModel.stepCompleted()
    }
}
