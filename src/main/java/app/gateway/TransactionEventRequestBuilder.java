/*
 * Builds a TransactionEventRequest. Transaction data entries are appended in bulk, the app store
 * is fixed to STORE_TYPE_GOOGLE_PLAY, and static and dynamic device info come from messages built
 * elsewhere. getTransactionDataList gives a read-only view of the entries appended so far, and
 * every write passes through copyOnWrite first.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gatewayprotocol.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gatewayprotocol.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;
import gatewayprotocol.v1.TransactionEventRequestOuterClass$TransactionEventRequest;

import java.util.Collections;
import java.util.List;

public final class TransactionEventRequestBuilder extends GeneratedMessageLite.Builder
implements MessageLiteOrBuilder {
   public TransactionEventRequestBuilder() {
      super(TransactionEventRequestOuterClass$TransactionEventRequest.DEFAULT_INSTANCE);
   }

   public final void addAllTransactionData(Iterable transactionData) {
      // addAllTransactionData appends to any entries already present rather than replacing them,
      // so calling it twice with the same items stores them twice.
      this.copyOnWrite();
      ((TransactionEventRequestOuterClass$TransactionEventRequest)this.instance).addAllTransactionData(transactionData);
   }

   public final List getTransactionDataList() {
      return Collections.unmodifiableList(((TransactionEventRequestOuterClass$TransactionEventRequest)this.instance).getTransactionDataList());
   }

   public final void setDefaultAppStore() {
      // The store type is not a parameter; every call writes STORE_TYPE_GOOGLE_PLAY.
      StoreType storeType = StoreType.STORE_TYPE_GOOGLE_PLAY;
      this.copyOnWrite();
      ((TransactionEventRequestOuterClass$TransactionEventRequest)this.instance).setAppStore(storeType);
   }

   public final void setDynamicDeviceInfo2(DynamicDeviceInfoOuterClass$DynamicDeviceInfo info) {
      this.copyOnWrite();
      ((TransactionEventRequestOuterClass$TransactionEventRequest)this.instance).setDynamicDeviceInfo(info);
   }

   public final void setStaticDeviceInfo2(StaticDeviceInfoOuterClass$StaticDeviceInfo info) {
      this.copyOnWrite();
      ((TransactionEventRequestOuterClass$TransactionEventRequest)this.instance).setStaticDeviceInfo(info);
   }
}
