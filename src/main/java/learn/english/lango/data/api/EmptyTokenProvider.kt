/*
 * Implements TokenProvider by always returning an empty, non-null token string.
 */
package learn.english.lango.data.api

class EmptyTokenProvider : TokenProvider {
    override suspend fun getToken() = ""
}
