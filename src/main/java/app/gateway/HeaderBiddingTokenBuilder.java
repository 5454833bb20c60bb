/*
 * Assembles a HeaderBiddingToken message from parts already built elsewhere: campaign state,
 * client info, static and dynamic device info, PII, session counters and timestamps. It also takes
 * a raw byte-string session token and token id, plus an integer token number. Each setter first
 * calls copyOnWrite and then writes one field of the held message, so setters can be called in any
 * order. A later call to the same setter replaces the earlier value. Nested messages are stored
 * whole; this builder does not merge them field by field.
 */
package app.gateway;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gatewayprotocol.v1.CampaignStateOuterClass$CampaignState;
import gatewayprotocol.v1.ClientInfoOuterClass$ClientInfo;
import gatewayprotocol.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gatewayprotocol.v1.HeaderBiddingTokenOuterClass$HeaderBiddingToken;
import gatewayprotocol.v1.PiiOuterClass$Pii;
import gatewayprotocol.v1.SessionCountersOuterClass$SessionCounters;
import gatewayprotocol.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;
import gatewayprotocol.v1.TimestampsOuterClass$Timestamps;

public final class HeaderBiddingTokenBuilder extends GeneratedMessageLite.Builder
implements MessageLiteOrBuilder {
   public HeaderBiddingTokenBuilder() {
      super(HeaderBiddingTokenOuterClass$HeaderBiddingToken.DEFAULT_INSTANCE);
   }

   public final void setCampaignState2(CampaignStateOuterClass$CampaignState state) {
      this.copyOnWrite();
      ((HeaderBiddingTokenOuterClass$HeaderBiddingToken)this.instance).setCampaignState(state);
   }

   public final void setClientInfo2(ClientInfoOuterClass$ClientInfo info) {
      this.copyOnWrite();
      ((HeaderBiddingTokenOuterClass$HeaderBiddingToken)this.instance).setClientInfo(info);
   }

   public final void setDynamicDeviceInfo3(DynamicDeviceInfoOuterClass$DynamicDeviceInfo info) {
      this.copyOnWrite();
      ((HeaderBiddingTokenOuterClass$HeaderBiddingToken)this.instance).setDynamicDeviceInfo(info);
   }

   public final void setPii2(PiiOuterClass$Pii pii) {
      this.copyOnWrite();
      ((HeaderBiddingTokenOuterClass$HeaderBiddingToken)this.instance).setPii(pii);
   }

   public final void setSessionCounters2(SessionCountersOuterClass$SessionCounters counters) {
      this.copyOnWrite();
      ((HeaderBiddingTokenOuterClass$HeaderBiddingToken)this.instance).setSessionCounters(counters);
   }

   public final void setSessionToken2(ByteString sessionToken) {
      // ByteString values are immutable, so the session token is stored without needing a
      // defensive copy.
      this.copyOnWrite();
      ((HeaderBiddingTokenOuterClass$HeaderBiddingToken)this.instance).setSessionToken(sessionToken);
   }

   public final void setStaticDeviceInfo3(StaticDeviceInfoOuterClass$StaticDeviceInfo info) {
      this.copyOnWrite();
      ((HeaderBiddingTokenOuterClass$HeaderBiddingToken)this.instance).setStaticDeviceInfo(info);
   }

   public final void setTimestamps2(TimestampsOuterClass$Timestamps timestamps) {
      this.copyOnWrite();
      ((HeaderBiddingTokenOuterClass$HeaderBiddingToken)this.instance).setTimestamps(timestamps);
   }

   public final void setTokenId2(ByteString tokenId) {
      // The token id is kept as raw bytes; no encoding or length check happens here.
      this.copyOnWrite();
      ((HeaderBiddingTokenOuterClass$HeaderBiddingToken)this.instance).setTokenId(tokenId);
   }

   public final void setTokenNumber2(int tokenNumber) {
      // The token number is a plain int with no range check here, so any value, including zero or
      // a negative number, is written as given.
      this.copyOnWrite();
      ((HeaderBiddingTokenOuterClass$HeaderBiddingToken)this.instance).setTokenNumber(tokenNumber);
   }
}
