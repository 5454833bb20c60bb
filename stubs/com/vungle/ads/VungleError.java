// Stand-in for the Vungle (Liftoff Monetize) SDK's VungleError: why an init or an ad load failed,
// as a code and a message.
package com.vungle.ads;

public class VungleError extends Exception {
    /** The stand-in's only error: the Vungle SDK is not part of this build. */
    public static final int SDK_NOT_AVAILABLE = 1;

    private final int code;
    private final String errorMessage;

    public VungleError(int code, String errorMessage) {
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
