package app.di

import app.core.ApiEnvironment
import standin.StandInServer
import java.net.HttpURLConnection
import java.net.URL

/** An anonymous user's token from the stand-in, as the app's sign-up gets it (for tests that start signed in). */
fun anonymousToken(server: StandInServer, deviceId: String): String = signUpOnStandIn(server, "{\"device_id\":\"$deviceId\"}")

/** An account that the stand-in knows, made as another device's sign-up with e-mail would make it; its token. */
fun accountOnStandIn(server: StandInServer, email: String, password: String): String =
    signUpOnStandIn(server, "{\"email\":\"$email\",\"password\":\"$password\"}")

private fun signUpOnStandIn(server: StandInServer, body: String): String {
    val connection = URL(server.url + "sign-up").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write(body.toByteArray()) }
    return connection.getHeaderField("token")
}

/** Starts the backend stand-in and points the app at it; before the App starts, whose HTTP client takes the address then. */
fun startStandInForApp(): StandInServer =
    StandInServer.start(0).also { System.setProperty(ApiEnvironment.API_URL_PROPERTY, it.url) }

/** Stops the stand-in and forgets its address. */
fun StandInServer.stopForApp() {
    stop()
    System.clearProperty(ApiEnvironment.API_URL_PROPERTY)
}
