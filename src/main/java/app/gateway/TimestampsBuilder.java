/*
 * Sets two fields of a Timestamps message: a session timestamp given as a long, and a timestamp
 * given as a protobuf Timestamp message. Each setter calls copyOnWrite and then passes its
 * argument unchanged to the message.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

/*
 * Builder for gatewayprotocol.v1.TimestampsOuterClass.Timestamps messages.
 */
public final class TimestampsBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public TimestampsBuilder() {
    super(gatewayprotocol.v1.TimestampsOuterClass.Timestamps.DEFAULT_INSTANCE);
  }

  /**
   * The long is stored exactly as given, and no unit conversion happens here.
   */
  public final void setSessionTimestamp2(long value) {
    copyOnWrite();
    ((gatewayprotocol.v1.TimestampsOuterClass.Timestamps) instance).setSessionTimestamp(value);
  }

  public final void setTimestamp2(Timestamp value) {
    copyOnWrite();
    ((gatewayprotocol.v1.TimestampsOuterClass.Timestamps) instance).setTimestamp(value);
  }
}
