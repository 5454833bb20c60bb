/*
 * Builds a FeatureFlags message but defines no setters of its own. It only starts from the default
 * instance and otherwise uses the base builder.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/*
 * Builder for gatewayprotocol.v1.NativeConfigurationOuterClass.FeatureFlags messages.
 */
public final class FeatureFlagsBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public FeatureFlagsBuilder() {
    super(gatewayprotocol.v1.NativeConfigurationOuterClass.FeatureFlags.DEFAULT_INSTANCE);
  }
}
