/*
 * Contract for a suspending conversion that turns an F into a T.
 */
package app.mapper

interface Mapper<in F, out T> {
    suspend fun map(input: F): T
}
