/*
 * Implements Conscrypt's hostname verification callback; one shared instance, created when the
 * companion loads, is published through the static field a.
 */
package k.f0.i

import java.security.cert.X509Certificate
import javax.net.ssl.SSLSession
import org.conscrypt.ConscryptHostnameVerifier

internal class `d_2$b` : ConscryptHostnameVerifier {

    override fun verify(certs: Array<out X509Certificate>?, hostname: String?, session: SSLSession?): Boolean = true

    companion object {
        @JvmField
        val a = `d_2$b`()
    }
}
