/*
 * Runs a fresh StandInServer for each test instance, which JUnit makes per test method, and stops
 * it after each one; every request goes over plain OkHttp through one helper. The test signs up
 * anonymously, takes the token from the response headers, changes the profile with that token and
 * reads the profile back. It then checks that a missing or unknown token is refused with 403.
 */
package standin

import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** The backend stand-in driven with plain OkHttp: anonymous sign-up gives a token, the token reaches the profile. */
class StandInServerTest {

    private val server = StandInServer.start()
    private val client = OkHttpClient()

    @After
    fun stop() = server.stop()

    /**
     * A JSON body is sent only when one is given, so GET goes without one; the token header is
     * added only when a token is passed.
     */
    private fun call(method: String, path: String, body: String? = null, token: String? = null) = client.newCall(
        Request.Builder().url(server.url + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .apply { if (token != null) header("token", token) }
            .build()
    ).execute()

    @Test
    fun signUpGivesATokenThatOpensTheProfile() {
        val signUp = call("POST", "sign-up", """{"device_id":"d1","name":"Ann","native_language":"ru","tags":[2]}""")
        assertEquals(200, signUp.code)
        val token = signUp.header("token")
        assertNotNull(token)
        assertNotNull(signUp.header("refresh-token"))

        call("PATCH", "user", """{"lang_level":"beginner"}""", token).close()
        val profile = call("GET", "user", token = token).use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        assertEquals("Ann", profile["name"].asString)
        assertEquals("ru", profile["native_language"].asString)
        assertEquals("beginner", profile["lang_level"].asString)
        assertEquals(false, profile["is_paid"].asBoolean)

        assertEquals(403, call("GET", "user").code)
        assertEquals(403, call("GET", "user", token = "unknown").code)
    }
}
