/*
 * Subclasses return a chain for a peer chain and hostname, or throw SSLPeerUnverifiedException.
 */
package cert.trust

import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException

abstract class CertificateChainCleaner {
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>
}
