/*
 * Builds an OperativeEventErrorData message holding an error type enum and a free-text message,
 * each written into the held message after copyOnWrite.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gatewayprotocol.v1.OperativeEventRequestOuterClass$OperativeEventErrorData;

public final class OperativeEventErrorDataBuilder extends GeneratedMessageLite.Builder
implements MessageLiteOrBuilder {
   public OperativeEventErrorDataBuilder() {
      super(OperativeEventRequestOuterClass$OperativeEventErrorData.DEFAULT_INSTANCE);
   }

   public final void setErrorType2(ErrorType errorType) {
      this.copyOnWrite();
      ((OperativeEventRequestOuterClass$OperativeEventErrorData)this.instance).setErrorType(errorType);
   }

   public final void setMessage2(String message) {
      // The message text is stored as given; this builder does not trim it or limit its length.
      this.copyOnWrite();
      ((OperativeEventRequestOuterClass$OperativeEventErrorData)this.instance).setMessage(message);
   }
}
