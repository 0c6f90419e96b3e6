/*
 * Supplies an auth token on demand; may suspend and may return null.
 */
package learn.english.lango.data.api

interface TokenProvider {

    suspend fun getToken(): String?
}
