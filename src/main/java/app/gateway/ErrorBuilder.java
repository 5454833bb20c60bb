package app.gateway;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/*
 * Builder for gatewayprotocol.v1.ErrorOuterClass.Error messages.
 */
public final class ErrorBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public ErrorBuilder() {
    super(gatewayprotocol.v1.ErrorOuterClass.Error.DEFAULT_INSTANCE);
  }

  /**
   * Sets the error text for an unparsable gateway response.
   */
  public final void setErrorText2() {
    // The text is fixed, and callers cannot pass their own message. Copying first keeps earlier
    // built Errors unchanged.
    copyOnWrite();
    ((gatewayprotocol.v1.ErrorOuterClass.Error) instance)
        .setErrorText("ERROR: Could not parse response from gateway service");
  }
}
