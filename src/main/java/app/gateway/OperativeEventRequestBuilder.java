/*
 * Builds an operative event request message. Each setter calls copyOnWrite, casts the held
 * instance to the request type and forwards its value to the matching field, so fields may be set
 * in any order and a later call replaces an earlier one. The message carries ids, tokens and extra
 * data as raw bytes next to device info, session counters and campaign state messages that callers
 * build beforehand.
 */
package app.gateway;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.r5_2;

import gatewayprotocol.v1.CampaignStateOuterClass$CampaignState;
import gatewayprotocol.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gatewayprotocol.v1.OperativeEventRequestOuterClass$OperativeEventRequest;
import gatewayprotocol.v1.SessionCountersOuterClass$SessionCounters;
import gatewayprotocol.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class OperativeEventRequestBuilder extends GeneratedMessageLite.Builder implements r5_2 {
    public OperativeEventRequestBuilder() {
        // Starts from the default request, so fields never set keep their defaults.
        super(OperativeEventRequestOuterClass$OperativeEventRequest.DEFAULT_INSTANCE);
    }

    public final void setAdditionalData2(ByteString value) {
        // copyOnWrite runs before each write so a message already built from this builder keeps
        // its old values.
        this.copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setAdditionalData(value);
    }

    public final void setCampaignState3(CampaignStateOuterClass$CampaignState value) {
        this.copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setCampaignState(value);
    }

    public final void setDynamicDeviceInfo5(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) {
        this.copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setDynamicDeviceInfo(value);
    }

    /**
     * The event id is taken as raw bytes and stored unchanged; no format or length is checked
     * here.
     */
    public final void setEventId2(ByteString value) {
        this.copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setEventId(value);
    }

    public final void setEventType2(EventType value) {
        this.copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setEventType(value);
    }

    public final void setImpressionOpportunityId3(ByteString value) {
        this.copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setImpressionOpportunityId(value);
    }

    public final void setSessionCounters3(SessionCountersOuterClass$SessionCounters value) {
        this.copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setSessionCounters(value);
    }

    /**
     * The sid is a plain string, unlike the byte-valued ids set elsewhere in this builder.
     */
    public final void setSid2(String value) {
        this.copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setSid(value);
    }

    public final void setStaticDeviceInfo5(StaticDeviceInfoOuterClass$StaticDeviceInfo value) {
        this.copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setStaticDeviceInfo(value);
    }

    public final void setTrackingToken2(ByteString value) {
        this.copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setTrackingToken(value);
    }
}
