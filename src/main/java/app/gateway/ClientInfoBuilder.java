/*
 * Fills a ClientInfo message with the game id, mediation details, test flag and platform and SDK
 * identity. Values the caller supplies go through setters that take an argument, while the
 * platform and both SDK version fields are fixed inside their setters. Every write calls
 * copyOnWrite first, and the one getter reads instance directly and needs no copy.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/*
 * Builder for gatewayprotocol.v1.ClientInfoOuterClass.ClientInfo messages.
 */
public final class ClientInfoBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public ClientInfoBuilder() {
    super(gatewayprotocol.v1.ClientInfoOuterClass.ClientInfo.DEFAULT_INSTANCE);
  }

  public final MediationProvider getMediationProvider3() {
    return ((gatewayprotocol.v1.ClientInfoOuterClass.ClientInfo) instance).getMediationProvider();
  }

  public final void setCustomMediationName3(String value) {
    copyOnWrite();
    ((gatewayprotocol.v1.ClientInfoOuterClass.ClientInfo) instance).setCustomMediationName(value);
  }

  public final void setGameId3(String value) {
    copyOnWrite();
    ((gatewayprotocol.v1.ClientInfoOuterClass.ClientInfo) instance).setGameId(value);
  }

  /**
   * getMediationProvider3 returns the value last written here, or the default instance's value if
   * this was never called.
   */
  public final void setMediationProvider3(MediationProvider value) {
    copyOnWrite();
    ((gatewayprotocol.v1.ClientInfoOuterClass.ClientInfo) instance).setMediationProvider(value);
  }

  public final void setMediationVersion3(String value) {
    copyOnWrite();
    ((gatewayprotocol.v1.ClientInfoOuterClass.ClientInfo) instance).setMediationVersion(value);
  }

  /**
   * Sets the platform to Android.
   */
  public final void setPlatform2() {
    Platform value = Platform.PLATFORM_ANDROID;
    copyOnWrite();
    ((gatewayprotocol.v1.ClientInfoOuterClass.ClientInfo) instance).setPlatform(value);
  }

  /**
   * Sets the numeric SDK version to 41201.
   */
  public final void setSdkVersion3() {
    // The numeric version and the version name are separate fields. Neither setter updates the
    // other, so a version change must edit both constants together.
    copyOnWrite();
    ((gatewayprotocol.v1.ClientInfoOuterClass.ClientInfo) instance).setSdkVersion(41201);
  }

  /**
   * Sets the SDK version name to 4.12.1.
   */
  public final void setSdkVersionName3() {
    copyOnWrite();
    ((gatewayprotocol.v1.ClientInfoOuterClass.ClientInfo) instance).setSdkVersionName("4.12.1");
  }

  public final void setTest2(boolean value) {
    copyOnWrite();
    ((gatewayprotocol.v1.ClientInfoOuterClass.ClientInfo) instance).setTest(value);
  }
}
