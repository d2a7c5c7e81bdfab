/*
 * Contract for finding a certificate matching a certificate's issuer and signature, or null.
 */
package cert.trust

import java.security.cert.X509Certificate

interface CertFinder {
    fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate?
}
