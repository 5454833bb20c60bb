/*
 * Wraps a single NetWorkSpaceAc reference, set once in the constructor and never reassigned.
 */
package app.rentavio;

import pro.clean.greatful.cleaner.ui.network.NetWorkSpaceAc;

public final class NetworkSpaceHolder {
    public final NetWorkSpaceAc networkSpace;
    public NetworkSpaceHolder(NetWorkSpaceAc networkSpace) {
        this.networkSpace  = networkSpace;
    }
}
