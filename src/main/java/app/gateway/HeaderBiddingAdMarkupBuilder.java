/*
 * Builder for the HeaderBiddingAdMarkup message with no setters of its own, so each field keeps
 * the default instance's value unless inherited builder methods change it.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gatewayprotocol.v1.HeaderBiddingAdMarkupOuterClass$HeaderBiddingAdMarkup;

public final class HeaderBiddingAdMarkupBuilder extends GeneratedMessageLite.Builder
implements MessageLiteOrBuilder {
   public HeaderBiddingAdMarkupBuilder() {
      super(HeaderBiddingAdMarkupOuterClass$HeaderBiddingAdMarkup.DEFAULT_INSTANCE);
   }
}
