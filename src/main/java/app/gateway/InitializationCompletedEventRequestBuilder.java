/*
 * Builds an InitializationCompletedEventRequest, filling its static and dynamic device info from
 * messages built elsewhere; the two setters are independent and may be called in either order.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gatewayprotocol.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gatewayprotocol.v1.InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest;
import gatewayprotocol.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class InitializationCompletedEventRequestBuilder extends GeneratedMessageLite.Builder
implements MessageLiteOrBuilder {
   public InitializationCompletedEventRequestBuilder() {
      super(InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest.DEFAULT_INSTANCE);
   }

   public final void setDynamicDeviceInfo4(DynamicDeviceInfoOuterClass$DynamicDeviceInfo info) {
      // copyOnWrite before the write keeps a message returned earlier by build() from changing
      // when this builder is reused.
      this.copyOnWrite();
      ((InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest)this.instance).setDynamicDeviceInfo(info);
   }

   public final void setStaticDeviceInfo4(StaticDeviceInfoOuterClass$StaticDeviceInfo info) {
      // Passing info again replaces the stored field rather than merging into it.
      this.copyOnWrite();
      ((InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest)this.instance).setStaticDeviceInfo(info);
   }
}
