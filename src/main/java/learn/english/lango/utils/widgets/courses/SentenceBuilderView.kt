/*
 * Lays out a word-ordering exercise in which word cells start in a centred pool at the bottom and,
 * once selected, flow into ruled rows at the top in answer order. setWords creates the cells and
 * posts layoutCells, which counts pool rows, may shrink cell padding, draws one divider per row,
 * places the pool and leaves a stub under each cell. selectedCells is the shared answer state:
 * selectWords, dropAt and drag-location handling edit it, and each then calls relayoutSelected,
 * which animates the selection through placeCells. Only dropAt reports the answer to a listener,
 * and the mark methods change only the cell states.
 */
package learn.english.lango.utils.widgets.courses

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.util.dpToPx
import learn.english.lango.huawei.R
import learn.english.lango.ui.words.cell.HandleDraggingViewDropFunction
import learn.english.lango.ui.words.cell.PositionUpdater
import learn.english.lango.ui.words.cell.SentenceBuilderRunnable
import learn.english.lango.ui.words.cell.WordCellClickListener
import learn.english.lango.ui.words.cell.WordCellCoverHandler
import learn.english.lango.ui.words.cell.WordCellDragStarter
import learn.english.lango.ui.words.cell.WordCellView
import learn.english.lango.ui.words.cell.WordCellView.CellState

class SentenceBuilderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Receives the selected words, in answer order, after each drop that dropAt handles.
     */
    var selectedWordsUpdateListener: ((List<String>) -> Unit)? = null
    var dragStartListener: (() -> Unit)? = null
    var speakListener: ((String) -> Unit)? = null

    /**
     * The cell being dragged. It is hidden when a drag starts and cleared when the drag ends, and
     * dropAt does nothing while it is null.
     */
    internal var draggedCell: WordCellView? = null

    /**
     * Both are the view size minus PADDING and are refreshed on each layoutCells; a row ends
     * before a cell would pass maxRowWidth.
     */
    private var maxRowWidth = 0
    private var maxHeight = 0

    /**
     * The tallest cell height, used as the row pitch for dividers and selected rows and to size
     * the drop region. rowCount is the number of pool rows, and the answer area reserves the same
     * number.
     */
    private var rowHeight = 0
    private var rowCount = 0

    var supportsRtl = false

    private var cells = listOf<WordCellView>()

    /**
     * Holds the answer in order: index i is the i-th word of getSelectedWords and the index that
     * markErrors targets.
     */
    internal val selectedCells = mutableListOf<WordCellView>()

    private var paddingX = PADDING
    /**
     * Top of the first selected row, taken from paddingX when the view is built.
     */
    private val startY = paddingX

    // The listeners under the names the cell callbacks call them
    val wordSelectedListener get() = speakListener
    val answerChangedListener get() = selectedWordsUpdateListener
    val dragStartedListener get() = dragStartListener

    init {
        clipChildren = false
        clipToPadding = false
    }

    private fun layoutCells() {
        rowHeight = cells.maxByOrNull { it.height }?.height ?: 0
        maxRowWidth = width - PADDING
        maxHeight = height - PADDING
        // Counts pool rows by greedy wrapping. With width 300 and PADDING 16, maxRowWidth is 284,
        // and three 100-wide cells reach 16 + 300 = 316 on the third cell, so it opens row 2.
        var currX = paddingX
        rowCount = 1
        cells.forEach {
            currX += it.width
            if (currX > maxRowWidth) {
                currX = paddingX + it.width
                rowCount++
            }
        }

        // Shrink the cell paddings when the rows don't fit into the available height
        if (rowCount * rowHeight * 2 + PADDING * 2 > height) {
            // The check doubles the rows because the answer area above and the pool below each
            // need them. For example, 2 rows of 50 with PADDING 16 need 232, which forces
            // shrinking in a 220-high view.
            cells.forEach { cell ->
                cell.binding.tvWord.setPadding(
                    cell.binding.tvWord.paddingLeft,
                    8.dpToPx(),
                    cell.binding.tvWord.paddingRight,
                    8.dpToPx()
                )
                cell.setPadding(
                    cell.paddingLeft,
                    3.dpToPx(),
                    cell.paddingRight,
                    3.dpToPx()
                )
                // Remeasuring without constraints gives the smaller natural height from which
                // rowHeight is recomputed.
                cell.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            }

            rowHeight = cells.maxByOrNull { it.measuredHeight }?.measuredHeight ?: 0
        }

        (1..rowCount).forEach { i ->
            val y = (rowHeight * i + startY).toFloat()
            // Adds one divider per row, i rows of rowHeight below startY, styled from the theme's
            // listDivider. Index 0 keeps it under the cells.
            val view = View(context)
            view.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1.dpToPx())
            val typedValue = TypedValue()
            view.context.theme.resolveAttribute(android.R.attr.listDivider, typedValue, true)
            view.setBackgroundResource(typedValue.resourceId)
            view.translationX = 0f
            view.translationY = y
            addView(view, 0)
        }

        // The pool's rows end at maxHeight, and the pool is centred and never mirrored.
        val y = maxHeight - rowCount * rowHeight
        placeCells(cells, y, centered = true, ignoreRtl = true, placeAt = PositionUpdater)

        // Stubs mark the initial places of the cells
        cells.forEach {
            // Inflating with attachToRoot false gives layoutParams that can take the cell's
            // measured size before addView.
            val stubView = LayoutInflater.from(context).inflate(R.layout.view_word_cell_stub, this, false)
            stubView.translationX = it.translationX
            stubView.translationY = it.translationY
            val params = stubView.layoutParams
            params.width = it.measuredWidth
            params.height = it.measuredHeight
            stubView.layoutParams = params
            addView(stubView, 0)
        }
    }

    /**
     * Sends every current selection back, then rebuilds selectedCells in order using the first
     * cell with each word. A word with no cell makes first throw NoSuchElementException, and no
     * listener is called.
     */
    fun selectWords(words: List<String>) {
        selectedCells.forEach {
            it.placeAtTarget()
        }
        selectedCells.clear()
        words.forEachIndexed { i, word ->
            val cell = cells.first { it.word == word }
            selectedCells.add(i, cell)
        }
        relayoutSelected()
    }

    fun dropAt(dropX: Float, dropY: Float) {
        if (!isEnabled) return
        draggedCell?.let {
            // Drops at or above rowCount + 1 rows count as the answer area. For example, with
            // rowCount 2 and rowHeight 50, a dropY up to 150 selects the cell and a lower drop
            // returns it.
            var regionBottom = (rowCount + 1) * rowHeight
            var isUpDragging = dropY <= regionBottom
            // Centres the cell on the drop point and makes it visible again before the relayout
            // moves it.
            it.x = dropX - it.width / 2f
            it.y = dropY - it.height / 2f
            it.alpha = 1f
            // A cell that is already selected keeps its place, and a new one goes last.
            if (isUpDragging && !selectedCells.contains(it)) {
                selectedCells.add(it)
            } else if (!isUpDragging) {
                selectedCells.remove(it)
                it.placeAtTarget()
            }
            relayoutSelected()
            selectedWordsUpdateListener?.invoke(selectedCells.map { it.word })
        }
    }

    fun handleDraggingViewDrop(dropX: Float, dropY: Float) = dropAt(dropX, dropY)

    fun updateCellPositions() = relayoutSelected()

    fun markCorrect() {
        selectedCells.forEach {
            it.transitionToState(CellState.CORRECT)
        }
    }

    fun markErrors(errorsIndices: List<Int>) {
        errorsIndices.forEach {
            // getOrNull skips indices beyond the selection.
            val cell = selectedCells.getOrNull(it)
            cell?.transitionToState(CellState.ERROR)
        }
    }

    fun markIdle() {
        selectedCells.forEach {
            it.transitionToState(CellState.IDLE)
        }
    }

    /**
     * Flows cells into rows rowHeight apart, starting at startY, and hands each cell's left edge
     * and top to placeAt.
     */
    private fun placeCells(cells: List<WordCellView>, startY: Int, centered: Boolean, ignoreRtl: Boolean, placeAt: (WordCellView, Float, Float) -> Unit) {
        if (cells.isEmpty()) {
            return
        }

        val isRtl = !ignoreRtl && supportsRtl && layoutDirection == View.LAYOUT_DIRECTION_RTL
        // A centred row starts so that the greedy run from this cell sits in the middle. For
        // example, with maxRowWidth 284, paddingX 16 and a run of 200, the row starts at 16 + 34 =
        // 50.
        fun startXOf(cell: WordCellView): Float {
            return if (centered) {
                var rowW = 0
                for (i in cells.indexOf(cell) until cells.size) {
                    if (paddingX + rowW + cells[i].width <= maxRowWidth) {
                        rowW += cells[i].width
                    } else {
                        break
                    }
                }
                paddingX + (maxRowWidth - paddingX - rowW) / 2f
            } else {
                if (isRtl) {
                    maxRowWidth.toFloat()
                } else {
                    paddingX.toFloat()
                }
            }
        }

        var currRowIdx = 0

        var currX = startXOf(cells.first())
        var currY = startY.toFloat()

        // A row ends when the next cell would pass maxRowWidth or, when mirrored, go left of
        // paddingX.
        fun overflows(cell: WordCellView): Boolean {
            return (!isRtl && currX + cell.width > maxRowWidth) ||
                    (isRtl && currX - cell.width < paddingX)
        }

        cells.forEach {
            if (overflows(it)) {
                currRowIdx++
                currX = startXOf(it)
                currY = (rowHeight * currRowIdx + startY).toFloat()
            }

            // When mirrored, currX is the right-hand cursor, and the width is subtracted before
            // placing so that placeAt still receives a left edge.
            if (isRtl) {
                currX -= it.width
            }

            placeAt(it, currX, currY)

            if (!isRtl) {
                currX += it.width
            }
        }
    }

    private fun relayoutSelected() {
        // Selected cells flow from startY without centring, mirrored only when supportsRtl is set
        // and the layout is RTL, and WordPlacer animates them.
        placeCells(selectedCells, startY, centered = false, ignoreRtl = false, placeAt = WordPlacer)
    }

    fun getSelectedWords(): List<String> {
        return selectedCells.map { it.word }
    }

    override fun onDragEvent(event: DragEvent): Boolean {
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // Hides the cell itself for the duration of the drag.
                draggedCell?.alpha = 0f
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                draggedCell?.let {
                    if (selectedCells.contains(it)) {
                        val px = event.x
                        val py = event.y
                        // A selected cell dragged off its own bounds leaves the selection
                        if (px < it.x || px > it.x + it.width ||
                            py < it.y || py > it.y + it.height) {

                            // Snapping the cell back to targetX/targetY returns it to the pool
                            // before the remaining cells reflow.
                            selectedCells.remove(it)
                            it.x = it.targetX
                            it.y = it.targetY
                            relayoutSelected()
                        }
                    }
                }
            }
            DragEvent.ACTION_DROP -> {
                dropAt(event.x, event.y)
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                draggedCell?.alpha = 1f
                draggedCell = null
            }
        }
        // Returning true for every action keeps this view receiving the drag through to
        // ACTION_DRAG_ENDED.
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Clears the dividers and stubs from the last layout so they are not duplicated; only the
        // cells are added back.
        removeAllViews()
        cells.forEach {
            addView(it)
        }
        requestLayout()
        post(SentenceBuilderRunnable(this))
    }

    fun setWords(words: List<String>) {
        removeAllViews()
        // Replaces all views, including old cells and dividers, with one wrap-content cell per
        // word, and each cell's listeners receive this view.
        cells = words.map { word ->
            val cell = WordCellView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                setOnClickListener(WordCellClickListener(cell = this, view = this@SentenceBuilderView, word = word))
                dragDetectedListener = WordCellDragStarter(this@SentenceBuilderView)
                setDragCoveringEventListener(WordCellCoverHandler(this@SentenceBuilderView))
                innerDropEventListener = HandleDraggingViewDropFunction(this@SentenceBuilderView)
                this.word = word
            }

            addView(cell)
            cell
        }

        requestLayout()
        // Deferred because layoutCells reads this view's size and the cells' sizes, which new
        // views lack until they are laid out.
        post {
            layoutCells()
        }
    }

    companion object {
        /**
         * 8dp in pixels, used as the margin at the row ends and the bottom and as the first row's
         * startY.
         */
        val PADDING = 8.dpToPx()

        /**
         * Lets code outside the class run the private layoutCells.
         */
        fun arrangeCells(view: SentenceBuilderView) = view.layoutCells()
    }

    /* The forms the exercise screens call (sentence builder, audition). */

    var words: List<String>
        get() = cells.map { it.word }
        /**
         * JvmName keeps this setter from clashing with the JVM signature of setWords(List).
         */
        @JvmName("setWordsList")
        set(value) = setWords(value)

    /**
     * Renamed because getSelectedWords already has this getter's JVM signature.
     */
    @get:JvmName("selectedWordsList")
    val selectedWords: List<String> get() = getSelectedWords()

    /**
     * Renamed because the var selectedWordsUpdateListener already compiles a setter with this
     * signature, and the same holds for the two methods below.
     */
    @JvmName("setSelectedWordsUpdateListenerFn")
    fun setSelectedWordsUpdateListener(listener: (List<String>) -> Unit) {
        selectedWordsUpdateListener = listener
    }

    @JvmName("setDragStartListenerFn")
    fun setDragStartListener(listener: () -> Unit) {
        dragStartListener = listener
    }

    @JvmName("setSpeakListenerFn")
    fun setSpeakListener(listener: (String) -> Unit) {
        speakListener = listener
    }

    fun highlightErrors(errorsIndices: List<Int>) = markErrors(errorsIndices)

    fun highlightWordsAndNotify(errorsIndices: List<Int>) = markErrors(errorsIndices)

    /** Every selected word goes back to the pool, idle. */
    fun clearSelectedWords() {
        // Resets the states before selectWords(emptyList()) sends every cell back.
        markIdle()
        selectWords(emptyList())
    }

    fun removeAllSelectedWords() = clearSelectedWords()

    fun setSelectedWords(words: List<String>) = selectWords(words)

    fun showAnswerResult() = markCorrect()

    fun complete() = markCorrect()
}
