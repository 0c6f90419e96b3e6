/*
 * Lists two navigation targets, Close and ToHome, as enum constants.
 */
package app.auth.form

enum class NavigationTarget {
    Close, ToHome
}
