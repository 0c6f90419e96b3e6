package app.image.transform

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * Hostname verifier that relies on the platform's default verification.
 */
object TrustAllHostnameVerifier : HostnameVerifier {

    /**
     * A null hostname or session is rejected before the platform default verifier is consulted.
     */
    override fun verify(hostname: String?, session: SSLSession?): Boolean =
        hostname != null && session != null &&
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)

}
