/*
 * Exception with no fields or message, likewise told apart only by type.
 */
package learn.english.lango.utils.exceptions

class ContentNotExistException : Exception()
