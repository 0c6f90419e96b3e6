/*
 * Open or closed flag plus a mutable flag for animating the change.
 */
package d.a.a.a.n.reader

data class OpenState(
    val open: Boolean,
    var animateChange: Boolean
)
