/*
 * Stateless empty class; instances carry no data, only identity and type.
 */
package app.reader.markers

class EmptyTag
