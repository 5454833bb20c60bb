/*
 * Decides whether it accepts an SSLSocket and supplies a SocketProtocolProvider for that socket.
 */
package app.net;

import javax.net.ssl.SSLSocket;

public interface SocketConnector {
    boolean accepts(SSLSocket sSLSocket);

    SocketProtocolProvider provider(SSLSocket sSLSocket);
}
