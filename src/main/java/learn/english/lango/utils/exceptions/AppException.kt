/*
 * Exception carrying an Int string resource id for its message.
 */
package learn.english.lango.utils.exceptions

class AppException(
    val stringResId: Int) : Exception()
