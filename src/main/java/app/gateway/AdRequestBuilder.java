/*
 * Builds an ad request message one field at a time. Each setter first calls copyOnWrite, so the
 * builder holds its own copy of the message, then casts the held instance to the ad request type
 * and forwards the value to that message's own setter. Setters can be called in any order and
 * repeated; the last call for a field wins, and unset fields keep their defaults.
 */
package app.gateway;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.r5_2;

import gatewayprotocol.v1.AdRequestOuterClass$AdRequest;
import gatewayprotocol.v1.AdRequestOuterClass$BannerSize;
import gatewayprotocol.v1.CampaignStateOuterClass$CampaignState;
import gatewayprotocol.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gatewayprotocol.v1.SessionCountersOuterClass$SessionCounters;
import gatewayprotocol.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class AdRequestBuilder extends GeneratedMessageLite.Builder implements r5_2 {
    public AdRequestBuilder() {
        // Starts from the default ad request, so a new builder has every field at its default
        // until a setter runs.
        super(AdRequestOuterClass$AdRequest.DEFAULT_INSTANCE);
    }

    public final void setAdRequestType2(AdRequestType value) {
        // copyOnWrite must come before the write: changing the held instance without it could also
        // alter a message already built from this builder.
        this.copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setAdRequestType(value);
    }

    public final void setBannerSize2(AdRequestOuterClass$BannerSize value) {
        this.copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setBannerSize(value);
    }

    public final void setCampaignState4(CampaignStateOuterClass$CampaignState value) {
        this.copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setCampaignState(value);
    }

    public final void setDynamicDeviceInfo6(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) {
        this.copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setDynamicDeviceInfo(value);
    }

    public final void setImpressionOpportunityId4(ByteString value) {
        this.copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setImpressionOpportunityId(value);
    }

    public final void setPlacementId3(String value) {
        this.copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setPlacementId(value);
    }

    /**
     * Takes no argument and always writes true; this builder offers no way to set the flag back to
     * false.
     */
    public final void setRequestImpressionConfiguration2() {
        this.copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setRequestImpressionConfiguration(true);
    }

    public final void setSessionCounters4(SessionCountersOuterClass$SessionCounters value) {
        this.copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setSessionCounters(value);
    }

    public final void setStaticDeviceInfo6(StaticDeviceInfoOuterClass$StaticDeviceInfo value) {
        this.copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setStaticDeviceInfo(value);
    }

    public final void setWebviewVersion2(int value) {
        this.copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setWebviewVersion(value);
    }
}
