/*
 * Builds an AdPlayerConfigRequest protobuf message, starting from its default instance and writing
 * the configuration token, impression opportunity id and placement id straight into the held
 * message.
 */
package app.gateway;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gatewayprotocol.v1.AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest;

public final class AdPlayerConfigRequestBuilder extends GeneratedMessageLite.Builder
implements MessageLiteOrBuilder {
   public AdPlayerConfigRequestBuilder() {
      super(AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest.DEFAULT_INSTANCE);
   }

   public final void setConfigurationToken2(ByteString configurationToken) {
      // copyOnWrite runs before each write so the builder changes its own copy of the message, not
      // one already handed out by build().
      this.copyOnWrite();
      ((AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest)this.instance).setConfigurationToken(configurationToken);
   }

   public final void setImpressionOpportunityId2(ByteString impressionOpportunityId) {
      this.copyOnWrite();
      ((AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest)this.instance).setImpressionOpportunityId(impressionOpportunityId);
   }

   public final void setPlacementId2(String placementId) {
      this.copyOnWrite();
      ((AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest)this.instance).setPlacementId(placementId);
   }
}
