/*
 * Declares an empty class named TypeConverters with no members or behavior.
 */
package app.data.converter

class TypeConverters
