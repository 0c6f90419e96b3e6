package learn.english.lango.utils.widgets

/**
 * The state of an answer cell, shared by TextCellView and ImageCellView.
 */
typealias CellState = TextCellView.State
