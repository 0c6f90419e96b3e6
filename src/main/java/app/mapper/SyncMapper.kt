/*
 * Non-suspending form of the mapper contract: it turns an F directly into a T.
 */
package app.mapper

interface SyncMapper<in F, out T> {
    fun map(input: F): T
}
