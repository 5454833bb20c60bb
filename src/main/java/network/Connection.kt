package network

/** An open connection; its TLS handshake, when the connection is secure. */
interface Connection {
    val handshake: Handshake?
}
