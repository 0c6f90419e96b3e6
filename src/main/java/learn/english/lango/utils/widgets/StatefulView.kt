package learn.english.lango.utils.widgets

/**
 * An answer cell whose state a screen reads and sets, whether it shows text or an image.
 */
interface StatefulView {
    var state: CellState
}
