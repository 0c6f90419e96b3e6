/*
 * Exception with no fields or message, told apart only by type.
 */
package learn.english.lango.utils.exceptions

class ContentLoadingException : Exception()
