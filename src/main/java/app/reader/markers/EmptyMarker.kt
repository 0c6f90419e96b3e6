/*
 * Empty class with no state; instances differ only by identity.
 */
package app.reader.markers

class EmptyMarker
