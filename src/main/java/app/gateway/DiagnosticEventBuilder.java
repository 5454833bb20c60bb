/*
 * Builds a diagnostic event message: scalar setters and tag-map writes each call copyOnWrite and
 * then change the held message, while the two getters hand back read-only views of its integer and
 * string tag maps. Tag writes add to the tags already present rather than replacing the maps, and
 * the event type can only be set to the custom constant here.
 */
package app.gateway;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass$DiagnosticEvent;
import gatewayprotocol.v1.TimestampsOuterClass$Timestamps;

import java.util.Collections;
import java.util.Map;

public final class DiagnosticEventBuilder extends GeneratedMessageLite.Builder implements ProtoOrBuilder {
    public DiagnosticEventBuilder() {
        super(DiagnosticEventRequestOuterClass$DiagnosticEvent.DEFAULT_INSTANCE);
    }

    public final Map getIntTags() {
        // The view wraps the map of the message held at call time and cannot be changed, so tag
        // edits must go through the put methods.
        return Collections.unmodifiableMap(((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getIntTagsMap());
    }

    public final Map getStringTags() {
        return Collections.unmodifiableMap(((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getStringTagsMap());
    }

    public final void putAllIntTags(Map value) {
        // Map.putAll rules apply: a key already present is overwritten and other keys are kept, so
        // existing {a=1} plus {a=2, b=3} gives {a=2, b=3}.
        this.copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getMutableIntTagsMap().putAll(value);
    }

    public final void putAllStringTags(Map value) {
        this.copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getMutableStringTagsMap().putAll(value);
    }

    /**
     * Only the value is null-checked here, and a failure surfaces as a NullPointerException; the
     * key goes to the map unchecked. A repeated key replaces its earlier value.
     */
    public final void putStringTag(String key, String value) {
        // Rejects a null value before the message is touched.
        value.getClass();
        this.copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getMutableStringTagsMap().put(key, value);
    }

    public final void setAdType2(AdType value) {
        this.copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setAdType(value);
    }

    public final void setCustomEventType2(String value) {
        this.copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setCustomEventType(value);
    }

    public final void setEventTypeCustom() {
        // Takes no argument and always sets the custom event type; the custom name comes
        // separately from setCustomEventType2, in either order.
        this.copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setEventType(DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_CUSTOM);
    }

    public final void setImpressionOpportunityId5(ByteString value) {
        this.copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setImpressionOpportunityId(value);
    }

    public final void setIsHeaderBidding2(boolean value) {
        this.copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setIsHeaderBidding(value);
    }

    public final void setPlacementId4(String value) {
        this.copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setPlacementId(value);
    }

    public final void setTimeValue2(double value) {
        this.copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setTimeValue(value);
    }

    public final void setTimestamps3(TimestampsOuterClass$Timestamps value) {
        this.copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setTimestamps(value);
    }
}
