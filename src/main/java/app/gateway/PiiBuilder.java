/*
 * Builds a message holding the advertising id and the open advertising tracking id as raw bytes,
 * starting from the default instance.
 */
package app.gateway;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.r5_2;

import gatewayprotocol.v1.PiiOuterClass$Pii;

public final class PiiBuilder extends GeneratedMessageLite.Builder implements r5_2 {
    public PiiBuilder() {
        super(PiiOuterClass$Pii.DEFAULT_INSTANCE);
    }

    public final void setAdvertisingId2(ByteString value) {
        // Each setter copies the message through copyOnWrite before writing its bytes field.
        this.copyOnWrite();
        ((PiiOuterClass$Pii) this.instance).setAdvertisingId(value);
    }

    public final void setOpenAdvertisingTrackingId2(ByteString value) {
        this.copyOnWrite();
        ((PiiOuterClass$Pii) this.instance).setOpenAdvertisingTrackingId(value);
    }
}
