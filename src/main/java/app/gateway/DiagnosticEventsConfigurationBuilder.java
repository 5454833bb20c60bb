/*
 * Sets four fields of a DiagnosticEventsConfiguration message to fixed values: enabled true, max
 * batch size 10, max batch interval 30000 ms (30 s) and TTM enabled false. None of the setters
 * takes an argument. Each one calls copyOnWrite and then writes its constant, so calling the same
 * setter again changes nothing.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/*
 * Builder for gatewayprotocol.v1.NativeConfigurationOuterClass.DiagnosticEventsConfiguration messages.
 */
public final class DiagnosticEventsConfigurationBuilder extends
    GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public DiagnosticEventsConfigurationBuilder() {
    super(gatewayprotocol.v1.NativeConfigurationOuterClass.DiagnosticEventsConfiguration.DEFAULT_INSTANCE);
  }

  /**
   * Enables diagnostic events.
   */
  public final void setEnabled2() {
    copyOnWrite();
    ((gatewayprotocol.v1.NativeConfigurationOuterClass.DiagnosticEventsConfiguration) instance).setEnabled(true);
  }

  /**
   * Sets the maximum batch interval to 30000 ms.
   */
  public final void setMaxBatchIntervalMs2() {
    copyOnWrite();
    ((gatewayprotocol.v1.NativeConfigurationOuterClass.DiagnosticEventsConfiguration) instance).setMaxBatchIntervalMs(30000);
  }

  /**
   * Sets the maximum batch size to 10.
   */
  public final void setMaxBatchSize2() {
    copyOnWrite();
    ((gatewayprotocol.v1.NativeConfigurationOuterClass.DiagnosticEventsConfiguration) instance).setMaxBatchSize(10);
  }

  /**
   * Disables TTM collection.
   */
  public final void setTtmEnabled2() {
    // Despite the set prefix, this always writes false, so calling it can only turn TTM off.
    copyOnWrite();
    ((gatewayprotocol.v1.NativeConfigurationOuterClass.DiagnosticEventsConfiguration) instance).setTtmEnabled(false);
  }
}
