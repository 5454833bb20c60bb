/*
 * Builder for the AdDataRefreshResponse protobuf message that adds no setters of its own, so it
 * only starts from the message's default instance with every field unset.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gatewayprotocol.v1.AdDataRefreshResponseOuterClass$AdDataRefreshResponse;

public final class AdDataRefreshResponseBuilder extends GeneratedMessageLite.Builder
implements MessageLiteOrBuilder {
   public AdDataRefreshResponseBuilder() {
      super(AdDataRefreshResponseOuterClass$AdDataRefreshResponse.DEFAULT_INSTANCE);
   }
}
