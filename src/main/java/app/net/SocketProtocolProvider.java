/*
 * Protocol handling for an SSLSocket: report support, configure the socket with a string and a
 * list, and read back the selected protocol.
 */
package app.net;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketProtocolProvider {
    boolean supports(SSLSocket sSLSocket);

    String selectProtocol(SSLSocket sSLSocket);

    void configure(SSLSocket sSLSocket, String str, List list);

    boolean isSupported();
}
