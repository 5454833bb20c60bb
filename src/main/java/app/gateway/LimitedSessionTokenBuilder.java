/*
 * Builds a LimitedSessionToken message describing the device, game and mediation setup. Most
 * setters copy a caller-supplied string or enum into the held message after copyOnWrite.
 * setPlatformAndroid, setSdkVersion2 and setSdkVersionName2 take no arguments and write fixed
 * values. getMediationProvider2 reads the current provider from the held message without
 * triggering a copy.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gatewayprotocol.v1.UniversalRequestOuterClass$LimitedSessionToken;

public final class LimitedSessionTokenBuilder extends GeneratedMessageLite.Builder
implements MessageLiteOrBuilder {
   public LimitedSessionTokenBuilder() {
      super(UniversalRequestOuterClass$LimitedSessionToken.DEFAULT_INSTANCE);
   }

   public final MediationProvider getMediationProvider2() {
      // Reads without copyOnWrite because it does not change the message; before
      // setMediationProvider2 is called it returns the default instance's value.
      return ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).getMediationProvider();
   }

   public final void setCustomMediationName2(String customMediationName) {
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setCustomMediationName(customMediationName);
   }

   public final void setDeviceMake2(String deviceMake) {
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setDeviceMake(deviceMake);
   }

   public final void setDeviceModel2(String deviceModel) {
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setDeviceModel(deviceModel);
   }

   public final void setGameId2(String gameId) {
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setGameId(gameId);
   }

   public final void setIdfi2(String idfi) {
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setIdfi(idfi);
   }

   public final void setMediationProvider2(MediationProvider mediationProvider) {
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setMediationProvider(mediationProvider);
   }

   public final void setMediationVersion2(String mediationVersion) {
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setMediationVersion(mediationVersion);
   }

   public final void setOsVersion2(String osVersion) {
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setOsVersion(osVersion);
   }

   public final void setPlatformAndroid() {
      // The platform is always PLATFORM_ANDROID; there is no parameter for other platforms.
      Platform platform = Platform.PLATFORM_ANDROID;
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setPlatform(platform);
   }

   public final void setSdkVersion2() {
      // Writes the literal 41201 with no parameter, so every token built here carries the same SDK
      // version number.
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setSdkVersion(41201);
   }

   public final void setSdkVersionName2() {
      // Likewise writes the literal string "4.12.1"; this and the number above are separate
      // literals, so updating one does not update the other.
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setSdkVersionName("4.12.1");
   }
}
