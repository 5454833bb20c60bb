/*
 * Fills in three timeout fields of an AdOperationsConfiguration message with fixed values. Each
 * setter takes no argument and writes a hard-coded millisecond count (5 s, 30 s and 10 s), so a
 * caller chooses which timeouts to set but not their values. Fields never set keep the default
 * instance's values.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/*
 * Builder for gatewayprotocol.v1.NativeConfigurationOuterClass.AdOperationsConfiguration messages.
 */
public final class AdOperationsConfigurationBuilder extends
    GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public AdOperationsConfigurationBuilder() {
    super(gatewayprotocol.v1.NativeConfigurationOuterClass.AdOperationsConfiguration.DEFAULT_INSTANCE);
  }

  /**
   * Sets the get-token timeout to 5000 ms.
   */
  public final void setGetTokenTimeoutMs2() {
    // copyOnWrite has to run before instance is touched, so a message already built from this
    // builder is not changed by this write.
    copyOnWrite();
    ((gatewayprotocol.v1.NativeConfigurationOuterClass.AdOperationsConfiguration) instance).setGetTokenTimeoutMs(5000);
  }

  /**
   * Sets the load timeout to 30000 ms.
   */
  public final void setLoadTimeoutMs2() {
    copyOnWrite();
    ((gatewayprotocol.v1.NativeConfigurationOuterClass.AdOperationsConfiguration) instance).setLoadTimeoutMs(30000);
  }

  /**
   * Sets the show timeout to 10000 ms.
   */
  public final void setShowTimeoutMs2() {
    copyOnWrite();
    ((gatewayprotocol.v1.NativeConfigurationOuterClass.AdOperationsConfiguration) instance).setShowTimeoutMs(10000);
  }
}
