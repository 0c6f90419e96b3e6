package common.android.ui.insets

/** A screen that places its own views around the system bars' insets. */
interface InsetsListener {
    fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int)
}
