/*
 * Builds a RequestTimeoutPolicy through four independent methods, each of which sets one timeout
 * (connect, overall, read or write) to the same fixed 10000.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gatewayprotocol.v1.NativeConfigurationOuterClass$RequestTimeoutPolicy;

public final class RequestTimeoutPolicyBuilder extends GeneratedMessageLite.Builder
implements MessageLiteOrBuilder {
   public RequestTimeoutPolicyBuilder() {
      super(NativeConfigurationOuterClass$RequestTimeoutPolicy.DEFAULT_INSTANCE);
   }

   public final void applyDefaultConnectTimeout() {
      // 10000 goes to a field whose setter gives it in milliseconds, so ten seconds. Each method
      // sets only its own field, so any timeout not applied keeps the default instance's value.
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$RequestTimeoutPolicy)this.instance).setConnectTimeoutMs(10000);
   }

   public final void applyDefaultOverallTimeout() {
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$RequestTimeoutPolicy)this.instance).setOverallTimeoutMs(10000);
   }

   public final void applyDefaultReadTimeout() {
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$RequestTimeoutPolicy)this.instance).setReadTimeoutMs(10000);
   }

   public final void applyDefaultWriteTimeout() {
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$RequestTimeoutPolicy)this.instance).setWriteTimeoutMs(10000);
   }
}
