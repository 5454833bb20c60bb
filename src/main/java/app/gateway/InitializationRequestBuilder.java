/*
 * Builds an initialization request message. Each setter calls copyOnWrite and then passes its
 * value straight to the matching field of the held message, with no checks or conversion here;
 * nested parts such as client info and device info are passed in already built. Setters may run in
 * any order, and a repeated call overwrites the previous value.
 */
package app.gateway;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.r5_2;

import gatewayprotocol.v1.ClientInfoOuterClass$ClientInfo;
import gatewayprotocol.v1.InitializationRequestOuterClass$InitializationDeviceInfo;
import gatewayprotocol.v1.InitializationRequestOuterClass$InitializationRequest;

public final class InitializationRequestBuilder extends GeneratedMessageLite.Builder implements r5_2 {
    public InitializationRequestBuilder() {
        // Begins from the default request, so fields never set keep their defaults.
        super(InitializationRequestOuterClass$InitializationRequest.DEFAULT_INSTANCE);
    }

    public final void setAnalyticsUserId2(String value) {
        this.copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setAnalyticsUserId(value);
    }

    /**
     * The byte form and the string form of the auid are written by separate setters into separate
     * fields; nothing here keeps them consistent, so setting one leaves the other as it was.
     */
    public final void setAuid2(ByteString value) {
        this.copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setAuid(value);
    }

    public final void setAuidString2(String value) {
        this.copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setAuidString(value);
    }

    public final void setCache2(ByteString value) {
        this.copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setCache(value);
    }

    public final void setClientInfo3(ClientInfoOuterClass$ClientInfo value) {
        this.copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setClientInfo(value);
    }

    public final void setDeviceInfo2(InitializationRequestOuterClass$InitializationDeviceInfo value) {
        this.copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setDeviceInfo(value);
    }

    public final void setIdfi3(String value) {
        this.copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setIdfi(value);
    }

    /**
     * The flag is written as given, false included, so a caller can clear it as well as set it.
     */
    public final void setIsFirstInit2(boolean value) {
        this.copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setIsFirstInit(value);
    }

    public final void setLegacyFlowUserConsent2(String value) {
        this.copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setLegacyFlowUserConsent(value);
    }

    public final void setPrivacy2(ByteString value) {
        this.copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setPrivacy(value);
    }

    public final void setSessionId2(ByteString value) {
        this.copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setSessionId(value);
    }
}
