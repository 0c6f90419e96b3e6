/*
 * Enum with two values, OLD and NEW, and no other data.
 */
package app.content.model

enum class ContentVersion {
    OLD,
    NEW
}
