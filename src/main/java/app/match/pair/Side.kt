/*
 * Names the two sides, target and source, that a quiz item can belong to.
 */
package app.match.pair

enum class Side {
    TARGET, SOURCE
}
