/*
 * Builds a TestData message but defines no setters of its own. It only starts from the default
 * instance and otherwise uses the base builder.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/*
 * Builder for gatewayprotocol.v1.TestDataOuterClass.TestData messages.
 */
public final class TestDataBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public TestDataBuilder() {
    super(gatewayprotocol.v1.TestDataOuterClass.TestData.DEFAULT_INSTANCE);
  }
}
