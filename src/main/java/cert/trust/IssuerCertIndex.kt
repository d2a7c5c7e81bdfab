/*
 * Indexes CA certificates by subject name so the signer of a certificate can be found. The
 * constructor fills the map once; lookups read it, then verify signatures.
 */
package cert.trust

import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import javax.security.auth.x500.X500Principal

class IssuerCertIndex(vararg caCerts: X509Certificate) : CertFinder {

    /**
     * Keyed by each CA's subject, which is what a signed certificate carries as its issuer.
     */
    @JvmField
    val chainsByIssuer: LinkedHashMap<X500Principal, LinkedHashSet<X509Certificate>> = LinkedHashMap()

    init {
        for (caCert in caCerts) {
            val subject = caCert.subjectX500Principal
            // Equal certificates are stored once; distinct ones sharing a subject are all kept, in
            // the order given.
            chainsByIssuer.getOrPut(subject) { LinkedHashSet() }.add(caCert)
        }
    }

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal
        // An unknown issuer returns null without any signature check.
        val chains = chainsByIssuer[issuer] ?: return null
        // Trả về chứng chỉ CA đầu tiên có khóa công khai xác minh được chữ ký
        return chains.firstOrNull { candidate ->
            try {
                // verify throws when the key does not match, so the first candidate in insertion
                // order that verifies wins, else null.
                cert.verify(candidate.publicKey)
                true
            } catch (_: Exception) {
                false
            }
        }
    }

    override fun hashCode(): Int {
        return chainsByIssuer.hashCode()
    }

    /**
     * Equality follows map contents and ignores insertion order.
     */
    override fun equals(other: Any?): Boolean {
        return other === this ||
                other is IssuerCertIndex &&
                chainsByIssuer == other.chainsByIssuer
    }

}
