/*
 * Builds a MutableData message but defines no setters of its own. It only starts from the default
 * instance and otherwise uses the base builder.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/*
 * Builder for gatewayprotocol.v1.MutableDataOuterClass.MutableData messages.
 */
public final class MutableDataBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public MutableDataBuilder() {
    super(gatewayprotocol.v1.MutableDataOuterClass.MutableData.DEFAULT_INSTANCE);
  }
}
