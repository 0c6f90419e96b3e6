package app.core

/**
 * The backends the app can talk to. Both take their base URL from one setting, the Java system
 * property `lango.api.url` (a run or a test points it at a server on this machine), and are told
 * apart by their keys.
 */
enum class ApiEnvironment(val xApiKey: String, val amplitudeKey: String) {
    PROD(xApiKey = "lango-prod", amplitudeKey = "lango-prod"),
    STAGE(xApiKey = "lango-stage", amplitudeKey = "lango-stage");

    val baseUrl: String
        get() = System.getProperty(API_URL_PROPERTY) ?: DEFAULT_API_URL

    /**
     * The environment the debug menu swaps to.
     */
    val oppositeEnvironment: ApiEnvironment
        get() = if (this == PROD) STAGE else PROD

    companion object {
        const val API_URL_PROPERTY = "lango.api.url"
        const val DEFAULT_API_URL = "http://localhost:8090/"
    }
}
