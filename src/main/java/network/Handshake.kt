package network

import java.security.cert.Certificate

/** A completed TLS handshake: the certificates the peer presented. */
interface Handshake {
    fun peerCertificates(): List<Certificate>
}
